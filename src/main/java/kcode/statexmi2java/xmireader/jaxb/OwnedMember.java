package kcode.statexmi2java.xmireader.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for an ownedMember of the Model, such as a uml:StateMachine with its regions, or the
 * event a trigger refers to.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ownedMember")
public class OwnedMember {

  @XmlAttribute(name = "id", namespace = "http://schema.omg.org/spec/XMI/2.1")
  @XmlID
  protected String id;

  @XmlAttribute(name = "type", namespace = "http://schema.omg.org/spec/XMI/2.1")
  protected String type;

  @XmlAttribute
  protected String name;

  @XmlElement(name = "region")
  protected List<Region> regions = new ArrayList<Region>();

  public String getId() {
    return id;
  }

  public String getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public List<Region> getRegions() {
    return regions;
  }
}
