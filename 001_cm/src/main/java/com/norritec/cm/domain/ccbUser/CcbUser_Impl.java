/*
 * Empty subclass of CcbUser_Gen that CcbUser_Per extends.
 */
package com.norritec.cm.domain.ccbUser;

public class CcbUser_Impl extends CcbUser_Gen {
}
