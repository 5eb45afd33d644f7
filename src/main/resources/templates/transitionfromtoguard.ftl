  public boolean isGuardConditionMet(Object context) {
    // TODO [gen] implement guard ${guard}
    return false;
  }
