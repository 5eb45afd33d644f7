package kcode.statexmi2java.xmireader.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for transition complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="transition">
 *  &lt;complexContent>
 *   &lt;extension base="{http://schema.omg.org/spec/UML/2.0}Element">
 *    &lt;sequence>
 *     &lt;element ref="{}
 *      guard" minOccurs="0"/>
 *      &lt;element ref="{}
 *      trigger" maxOccurs="unbounded" minOccurs="0"/>
 *      &lt;element ref="{}
 *      XMI.extension" minOccurs="0"/>
 *    &lt;/sequence>
 *    &lt;attGroup ref="{http://schema.omg.org/spec/UML/2.0}meta.Namespace.AttributeGroup"/>
 *    &lt;attribute name="type" use="required">
 *      &lt;simpleType>
 *        &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *          &lt;enumeration value="internal"/>
 *          &lt;enumeration value="local"/>
 *          &lt;enumeration value="external"/>
 *          &lt;enumeration value="extened"/>
 *        &lt;/restriction>
 *      &lt;/simpleType>
 *    &lt;/attribute>
 *    &lt;attribute name="source" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *    &lt;attribute name="target" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *   &lt;/extension>
 *  &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transition")
public class Transition {

  @XmlElement
  protected Constraint guard;

  @XmlElement(name = "trigger")
  protected List<Trigger> triggers = new ArrayList<Trigger>();

  @XmlAttribute
  protected String name;

  @XmlAttribute
  protected String type;

  @XmlAttribute(name = "source")
  @XmlIDREF
  protected VertexState source;

  @XmlAttribute(name = "target")
  @XmlIDREF
  protected VertexState target;

  @XmlElement(name = "effect")
  protected Behavior effect;

  /**
   * Gets the value of the guard property.
   * 
   * @return possible object is {@link Constraint }
   * 
   */
  public Constraint getGuard() {
    return guard;
  }

  /**
   * Gets the value of the trigger property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any
   * modification you make to the returned list will be present inside the JAXB object. This is why
   * there is not a <CODE>set</CODE> method for the trigger property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getTriggers().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link Trigger }
   * 
   * 
   */
  public List<Trigger> getTriggers() {
    return triggers;
  }

  /**
   * Gets the name
   * 
   */
  public String getName() {
    return name;
  }

  /**
   * Gets the type
   * 
   */
  public String getType() {
    return type;
  }

  /**
   * Gets the source
   * 
   */
  public VertexState getSource() {
    return source;
  }

  /**
   * Gets the target
   * 
   */
  public VertexState getTarget() {
    return target;
  }

  /**
   * Gets the effect
   * 
   */
  public Behavior getEffect() {
    return effect;
  }
}
