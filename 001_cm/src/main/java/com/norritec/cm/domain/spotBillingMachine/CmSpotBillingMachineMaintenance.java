/*
 * Empty subclass of CmSpotBillingMachineMaintenance_Gen that adds no behaviour of its own.
 */
package com.norritec.cm.domain.spotBillingMachine;

public class CmSpotBillingMachineMaintenance extends CmSpotBillingMachineMaintenance_Gen {

}
