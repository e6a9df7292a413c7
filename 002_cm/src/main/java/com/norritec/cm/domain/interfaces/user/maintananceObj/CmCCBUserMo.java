package com.norritec.cm.domain.interfaces.user.maintananceObj;

/*
 * User exit class for the ccbUser entity page maintenance business service.
 */
 public class CmCCBUserMo extends CmCCBUserMo_Gen
{
}
