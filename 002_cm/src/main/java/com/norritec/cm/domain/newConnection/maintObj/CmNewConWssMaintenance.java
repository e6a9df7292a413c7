/*
 * Public page-maintenance class for CmNewConWss that inherits all its behavior from
 * CmNewConWssMaintenance_Gen.
 */
package com.norritec.cm.domain.newConnection.maintObj;

public class CmNewConWssMaintenance extends CmNewConWssMaintenance_Gen {

}
