import codetemplates.*;

public class ${classname}<S extends Enum<S>, T extends Enum<T>> extends ${extendsclassname}<S, T> {
  public ${classname}(ObjectState<S, T> source, ObjectState<S, T> target, T trigger) {
    super(source, target, trigger);
  }
  ${classinner}
}
