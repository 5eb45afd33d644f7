package kcode.statexmi2java.xmireader.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for trigger complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="trigger">
 *  &lt;complexContent>
 *   &lt;extension base="{http://schema.omg.org/spec/UML/2.0}NamedElement">
 *    &lt;sequence>
 *     &lt;element ref="{}
 *      UML:XMI.extension" minOccurs="0"/>
 *    &lt;/sequence>
 *    &lt;attGroup ref="{http://schema.omg.org/spec/UML/2.0}meta.Namespace.AttributeGroup"/>
 *    &lt;attribute ref="{http://schema.omg.org/spec/XMI/2.1}idref"/>
 *   &lt;/extension>
 *  &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "trigger")
public class Trigger {

  @XmlAttribute(name = "id", namespace = "http://schema.omg.org/spec/XMI/2.1")
  @XmlID
  protected String id;

  @XmlAttribute(name = "idref", namespace = "http://schema.omg.org/spec/XMI/2.1")
  @XmlIDREF
  protected OwnedMember idref;

  @XmlAttribute
  protected String name;

  @XmlAttribute
  protected String type;

  public Trigger() {

  }

  public String getId() {
    if (this.id == null && this.idref != null) {
      this.id = this.idref.getId();
    }
    return this.id;
  }

  public String getName() {
    if (this.name == null && this.idref != null) {
      this.name = this.idref.getName();
    }
    return this.name;
  }

  public String getType() {
    if (this.type == null && this.idref != null) {
      this.type = this.idref.getType();
    }
    return this.type;
  }
}
