
public enum Trigger {
 ${enumvalues}
}
