/*
 * Binds a state machine region's XML element to two lists, one entry per subvertex child and one
 * per transition child, in document order.
 */
package kcode.statexmi2java.xmireader.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for a region of a state machine, holding its vertices and transitions.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "region")
public class Region {

  /**
   * Starts empty, so a region without subvertex children gives an empty list.
   */
  @XmlElement(name = "subvertex")
  protected List<VertexState> subvertexes = new ArrayList<VertexState>();

  @XmlElement(name = "transition")
  protected List<Transition> transitions = new ArrayList<Transition>();

  /**
   * Returns the live list, not a copy.
   */
  public List<VertexState> getSubvertexes() {
    return subvertexes;
  }

  public List<Transition> getTransitions() {
    return transitions;
  }
}
