/*
 * Declares Cm_PayDist as a Cm_PayDist_Gen subclass with no members of its own.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

public class Cm_PayDist extends Cm_PayDist_Gen {


}
