package kcode.statexmi2java.xmireader.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for the specification of a constraint, an expression given by its body.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "specification")
public class Specification {

  @XmlAttribute
  protected String body;

  public String getBody() {
    return body;
  }
}
