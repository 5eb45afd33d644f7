/*
 * Holds a behavior element read by JAXB, with each XML attribute copied as raw text into a public
 * field and returned unchanged by its getter; toString prints only the name and body.
 */
package kcode.statexmi2java.xmireader.jaxb;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;

/**
 * JAXB binding for a behavior element, such as the effect of a transition.
 */
public class Behavior {

  @XmlAttribute
  public String name;

  @XmlAttribute
  public String body;

  @XmlAttribute
  public String type;

  @XmlAttribute
  @XmlID
  public String id;

  @XmlAttribute
  public String precondition;

  @XmlAttribute
  public String postcondition;

  /**
   * These flags stay unparsed strings, so callers must interpret values such as "true" themselves.
   */
  @XmlAttribute
  public String isReadOnly;

  @XmlAttribute
  public String isReentrant;

  public String getName() {
    return name;
  }

  public String getBody() {
    return body;
  }

  public String getType() {
    return type;
  }

  public String getId() {
    return id;
  }

  public String getPrecondition() {
    return precondition;
  }

  public String getPostcondition() {
    return postcondition;
  }

  public String getIsReadOnly() {
    return isReadOnly;
  }

  public String getIsReentrant() {
    return isReentrant;
  }

  @Override
  public String toString() {
    StringBuilder sB = new StringBuilder();
    // A name "go" with body "x++" gives "go {x++}"; a missing attribute prints as "null".
    return sB.append(this.name).append(" {").append(this.body).append("}").toString();
  }

}
