package kcode.statexmi2java.xmireader.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for the guard of a transition, a constraint given by its specification.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "guard")
public class Constraint {

  @XmlElement(name = "specification")
  protected Specification specification;

  public Specification getSpecification() {
    return specification;
  }
}
