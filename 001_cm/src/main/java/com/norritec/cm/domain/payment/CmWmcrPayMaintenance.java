/*
 * Concrete maintenance class that keeps every hook of CmWmcrPayMaintenance_Gen as inherited.
 */
package com.norritec.cm.domain.payment;

public class CmWmcrPayMaintenance extends CmWmcrPayMaintenance_Gen
{

}
