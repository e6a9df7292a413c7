/*
 * Adds nothing of its own, so all of its behaviour comes from CmMdmDisconReconConsMaintenance_Gen.
 */
package com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj;

public class CmMdmDisconReconConsMaintenance extends CmMdmDisconReconConsMaintenance_Gen {
}
