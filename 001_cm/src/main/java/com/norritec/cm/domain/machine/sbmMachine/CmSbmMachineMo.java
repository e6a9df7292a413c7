/*
 * Adds no members; all behaviour comes unchanged from CmSbmMachineMo_Gen.
 */
package com.norritec.cm.domain.machine.sbmMachine;

public class CmSbmMachineMo extends CmSbmMachineMo_Gen {

}
