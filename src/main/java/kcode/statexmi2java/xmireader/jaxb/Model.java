package kcode.statexmi2java.xmireader.jaxb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>Java class for Model complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="Model"&gt;
 *  &lt;complexContent&gt;
 *      &lt;extension base="{http://schema.omg.org/spec/UML/2.0}Package"&gt;
 *          &lt;sequence&gt;
 *              &lt;element name="ownedMember" maxOccurs="unbounded"&gt;
 *                  &lt;complexType&gt;
 *                      &lt;complexContent&gt;
 *                          &lt;extension base="{http://schema.omg.org/spec/UML/2.0}Element"&gt;
 *                              &lt;sequence&gt;
 *                                  &lt;element ref="{}XMI.extension" minOccurs="0"/&gt;
 *                              &lt;/sequence&gt;
 *                              &lt;attGroup ref="{http://schema.omg.org/spec/UML/2.0}meta.Namespace.AttributeGroup"/&gt;
 *                              &lt;attribute name="type" use="required"&gt;
 *                                  &lt;simpleType&gt;
 *                                      &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *                                          &lt;enumeration value="Activity"/&gt;
 *                                          &lt;enumeration value="Attribute"/&gt;
 *                                          &lt;enumeration value="Class"/&gt;
 *                                          &lt;enumeration value="Interface"/&gt;
 *                                          &lt;enumeration value="Operation"/&gt;
 *                                          &lt;enumeration value="State"/&gt;
 *                                          &lt;enumeration value="Transition"/&gt;
 *                                          &lt;enumeration value="Deployment"/&gt;
 *                                          &lt;enumeration value="extendedClass"/&gt;
 *                                          &lt;enumeration value="extendedOperation"/&gt;
 *                                          &lt;enumeration value="extension"/&gt;
 *                                          &lt;enumeration value="extensiontt"/&gt;
 *                                          &lt;enumeration value="extensiontto"/&gt;
 *                                      &lt;/restriction&gt;
 *                                  &lt;/simpleType&gt;
 *                              &lt;/attribute&gt;
 *                          &lt;/extension&gt;
 *                      &lt;/complexContent&gt;
 *                  &lt;/complexType&gt;
 *              &lt;/element&gt;
 *              &lt;any/&gt;
 *          &lt;/sequence&gt;
 *      &lt;/extension&gt;
 *  &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Model", namespace = "http://schema.omg.org/spec/UML/2.0")
public class Model {

  @XmlElement(name = "ownedMember", required = true)
  protected List<OwnedMember> ownedMembers;

  @XmlAttribute
  @XmlSchemaType(name = "anySimpleType")
  protected String name;

  @XmlAnyAttribute
  private Map<QName, String> otherAttributes = new HashMap<QName, String>();

  public List<OwnedMember> getOwnedMembers() {
    if (ownedMembers == null) {
      ownedMembers = new ArrayList<OwnedMember>();
    }
    return ownedMembers;
  }

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }

  public Map<QName, String> getOtherAttributes() {
    return otherAttributes;
  }

}
