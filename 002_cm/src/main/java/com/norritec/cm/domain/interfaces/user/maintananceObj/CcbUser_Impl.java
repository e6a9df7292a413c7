package com.norritec.cm.domain.interfaces.user.maintananceObj;

//
// Framework business entity
//
public class CcbUser_Impl extends CcbUser_Gen
{
}
