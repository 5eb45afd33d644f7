package kcode.statexmi2java.xmireader.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for a subvertex of a region: a uml:State, or a uml:Pseudostate of some kind (such as
 * initial), with its entry, do and exit behaviors.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "subvertex")
public class VertexState {

  @XmlAttribute(name = "id", namespace = "http://schema.omg.org/spec/XMI/2.1")
  @XmlID
  protected String id;

  @XmlAttribute(name = "type", namespace = "http://schema.omg.org/spec/XMI/2.1")
  protected String type;

  @XmlAttribute
  protected String name;

  @XmlAttribute
  protected String kind;

  @XmlElement(name = "entry")
  protected Behavior entry;

  @XmlElement(name = "doActivity")
  protected Behavior doActivity;

  @XmlElement(name = "exit")
  protected Behavior exit;

  public String getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public String getKind() {
    return kind;
  }

  public Behavior getEntryAction() {
    return entry;
  }

  public Behavior getDoAction() {
    return doActivity;
  }

  public Behavior getExitAction() {
    return exit;
  }
}
