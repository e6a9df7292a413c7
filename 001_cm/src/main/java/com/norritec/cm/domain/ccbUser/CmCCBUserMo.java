/*
 * Empty subclass of CmCCBUserMo_Gen that adds no members of its own.
 */
package com.norritec.cm.domain.ccbUser;

public class CmCCBUserMo extends CmCCBUserMo_Gen {
}
