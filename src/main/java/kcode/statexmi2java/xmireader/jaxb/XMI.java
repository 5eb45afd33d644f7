package kcode.statexmi2java.xmireader.jaxb;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for XMI complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="XMI">
 *  &lt;complexContent>
 *   &lt;extension base="{http://schema.omg.org/spec/XMI/2.1}XMIobjectBase">
 *    &lt;sequence>
 *     &lt;element name="Model" type="{http://schema.omg.org/spec/UML/2.0}Model" minOccurs="0"/>
 *     &lt;any/>
 *    &lt;/sequence>
 *    &lt;attribute name="version" use="required">
 *     &lt;simpleType>
 *      &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *       &lt;enumeration value="2.0"/>
 *       &lt;enumeration value="2.1"/>
 *      &lt;/restriction>
 *     &lt;/simpleType>
 *    &lt;/attribute>
 *   &lt;/extension>
 *  &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XMI", namespace = "http://schema.omg.org/spec/XMI/2.1")
@XmlRootElement(name = "XMI", namespace = "http://schema.omg.org/spec/XMI/2.1")
public class XMI {

  /**
   * User model as UML 2.0
   * 
   */
  @XmlElement(name = "Model", namespace = "http://schema.omg.org/spec/UML/2.0", required = true)
  protected Model model;

  /**
   * XMI version
   * 
   */
  @XmlAttribute(namespace = "http://schema.omg.org/spec/XMI/2.1")
  protected String version;
  /**
   * Others that are not captured at hierarchy
   * 
   */
  @XmlAnyElement(lax = true)
  protected Object any;

  @XmlAnyAttribute
  private Map<QName, String> otherAttributes = new HashMap<QName, String>();

  /**
   * Gets the value of the model property.
   * 
   * @return possible object is {@link Model }
   * 
   */
  public Model getModel() {
    return model;
  }

  /**
   * Sets the value of the model property.
   * 
   * @param value allowed object is {@link Model }
   * 
   */
  public void setModel(Model value) {
    this.model = value;
  }

  /**
   * Gets the value of the any property.
   * 
   * @return possible object is {@link Object }
   * 
   */
  public Object getAny() {
    return any;
  }

  /**
   * Sets the value of the any property.
   * 
   * @param value allowed object is {@link Object }
   * 
   */
  public void setAny(Object value) {
    this.any = value;
  }

  /**
   * Gets the value of the version property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getVersion() {
    return version;
  }

  /**
   * Sets the value of the version property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setVersion(String value) {
    this.version = value;
  }

  /**
   * Gets a map that contains attributes that aren't bound to any typed property on this class.
   * 
   * <p>
   * the map is keyed by the name of the attribute and the value is the string value of the
   * attribute.
   * 
   * the map returned by this method is live, and you can add new attribute by updating the map
   * directly. Because of this design, there's no setter.
   * 
   * 
   * @return always non-null
   */
  public Map<QName, String> getOtherAttributes() {
    return otherAttributes;
  }

}
