/*
 * Empty concrete step between SbmMachine_Gen and SbmMachine_Per, adding no behaviour.
 */
package com.norritec.cm.domain.machine.sbmMachine;

public class SbmMachine_Impl extends SbmMachine_Gen {
}
