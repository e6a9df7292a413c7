/*
 * Empty subclass that adds no members to spotBillingMachineLog_Gen.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

public class spotBillingMachineLog extends spotBillingMachineLog_Gen
{}
