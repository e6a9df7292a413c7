/*
 * Public concrete maintenance class; subclasses override the typed no-op hooks inherited here.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

public class CmAmrConsumerMaintObj extends CmAmrConsumerMaintObj_Gen {

}
