
public enum StateID {
 ${enumvalues}
}
