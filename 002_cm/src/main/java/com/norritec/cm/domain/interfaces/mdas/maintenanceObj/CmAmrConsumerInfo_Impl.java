package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

/**
 * This class serves as the class for the CmAmrConsumerInfo business entity. 
 * Please use this class to add custom code.
 */

public class CmAmrConsumerInfo_Impl extends CmAmrConsumerInfo_Gen
{
}
