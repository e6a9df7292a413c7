/*
 * Empty subclass of spotBillingMachineClass_Gen that adds no behaviour of its own.
 */
package com.norritec.cm.domain.spotBillingMachine;

public class spotBillingMachineClass extends spotBillingMachineClass_Gen {

}
