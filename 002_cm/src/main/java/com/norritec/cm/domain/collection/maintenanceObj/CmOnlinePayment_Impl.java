package com.norritec.cm.domain.collection.maintenanceObj;

/*****************************************
*Business Data Object for CM_ONLINE_PAYMENT                      *
******************************************/
public class CmOnlinePayment_Impl extends CmOnlinePayment_Gen {

}
