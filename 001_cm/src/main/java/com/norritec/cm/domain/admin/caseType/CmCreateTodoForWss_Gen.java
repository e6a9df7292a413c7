/*
 * Base for CmCreateTodoForWss that reads five required soft parameters by fixed position: message
 * category and number as integers at 0 and 1, and user group, to-do role and to-do type as strings
 * at 2 to 4.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmCreateTodoForWss_Gen extends AbstractAlgorithmComponent
implements CmCreateTodoForWss
{
public final BigInteger getMessageCatagory()
{
  // On null, reportRequiredParameter gets the parameter name and index, and the getter then
  // returns the value it read.
  BigInteger result = getIntegerSoftParameter(0);
  if (result == null) {
    reportRequiredParameter("messageCatagory", 0);
  }
  return result;
}

public final BigInteger getMessageNumber()
{
  BigInteger result = getIntegerSoftParameter(1);
  if (result == null) {
    reportRequiredParameter("messageNumber", 1);
  }
  return result;
}

public final String getUserGroup()
{
  String result = getSoftParameter(2);
  if (result == null) {
    reportRequiredParameter("userGroup", 2);
  }
  return result;
}

public final String getToDoRole()
{
  String result = getSoftParameter(3);
  if (result == null) {
    reportRequiredParameter("toDoRole", 3);
  }
  return result;
}

public final String getToDoType()
{
  String result = getSoftParameter(4);
  if (result == null) {
    reportRequiredParameter("toDoType", 4);
  }
  return result;
}

/**
 * Calls every getter in index order so each missing parameter is reported.
 */
protected final void validateParameterTypes() {
  getMessageCatagory();
  getMessageNumber();
  getUserGroup();
  getToDoRole();
  getToDoType();
}
}
