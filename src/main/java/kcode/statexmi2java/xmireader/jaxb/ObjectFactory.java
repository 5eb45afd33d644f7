package kcode.statexmi2java.xmireader.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the kcode.statexmi2java.xmireader.jaxb package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation
 * for XML content. The Java representation of XML content can consist of schema derived interfaces
 * and classes representing the binding of schema type definitions, element declarations and model
 * groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

  private final static QName _XMI_QNAME = new QName("", "XMI");

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes
   * for package: kcode.statexmi2java.xmireader.jaxb
   * 
   */
  public ObjectFactory() {}

  /**
   * Create an instance of {@link Specification }
   * 
   */
  public Specification createSpecification() {
    return new Specification();
  }

  /**
   * Create an instance of {@link Transition }
   * 
   */
  public Transition createTransition() {
    return new Transition();
  }

  /**
   * Create an instance of {@link Model }
   * 
   */
  public Model createModel() {
    return new Model();
  }

  /**
   * Create an instance of {@link OwnedMember }
   * 
   */
  public OwnedMember createOwnedMember() {
    return new OwnedMember();
  }

  /**
   * Create an instance of {@link Trigger }
   * 
   */
  public Trigger createTrigger() {
    return new Trigger();
  }

  /**
   * Create an instance of {@link XMI }
   * 
   */
  public XMI createXMI() {
    return new XMI();
  }

  /**
   * Create an instance of {@link Constraint}
   * 
   */
  public Constraint createGuard() {
    return new Constraint();
  }

  /**
   * Create an instance of {@link Region }
   * 
   */
  public Region createRegion() {
    return new Region();
  }

  /**
   * Create an instance of {@link VertexState }
   * 
   */
  public VertexState createSubvertex() {
    return new VertexState();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link XMI }{@code >}
   * 
   */
  @XmlElementDecl(namespace = "", name = "XMI")
  public JAXBElement<XMI> createXMI(XMI value) {
    return new JAXBElement<XMI>(_XMI_QNAME, XMI.class, null, value);
  }

}
