/*
 * Adds no members, so every call runs CmUserDetails_Gen's accessors, which throw.
 */
package com.norritec.cm.domain.mobileApp;

public class CmUserDetails_Impl  
  extends CmUserDetails_Gen
{
}
