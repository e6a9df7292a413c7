/*
 * Checks whether an account's utility service agreement has the purpose-of-supply value LMV1, and
 * answers with a one-letter status. The check starts from an id in the page header. That id is
 * used to read the CM_BILLREVISION business object, which gives the account id. The account's
 * utility service agreement is then found, and its PUROFSUP characteristic is read. The status
 * label is set to S when that value is LMV1 and to F otherwise. The result element and the last
 * characteristic value are kept in instance fields, so they persist across calls on the same
 * object.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmBillRevisionValPOS
  extends CmBillRevisionValPOS_Gen
{
  Logger logger = LoggerFactory.getLogger(CmBillRevisionValPOS.class);
  DataElement root = new DataElement();
  CCBUtils ccbUtils = new CCBUtils();
  String purposeOfSupplyValue = "";
  
  
  @Override
  protected DataElement read(PageHeader header) throws ApplicationError {
    
    logger.info("*********start of the read function**********");
    // The header value is sent as the business object's factId, despite the log below calling it
    // an account id.
    String factId = getInputHeader().getString(STRUCTURE.HEADER.CC_DATA_AREA).trim();
    logger.info("Fectched account Id " + factId);
    
    // building the BO read request
    
    Document factObjReadDocReq = DocumentHelper.createDocument();
    Element reqRoot = factObjReadDocReq.addElement("CM_BILLREVISION");
    reqRoot.addElement("factId").addText(factId);
    logger.info("document schema--->" + factObjReadDocReq.asXML());
    // BO Invoked
    Document factObjReadDocRes = BusinessObjectDispatcher.read(factObjReadDocReq);
    // If factDataArea or acctId is absent from the response, dom4j's element() returns null and
    // the getText call below throws.
    Element dataArea = factObjReadDocRes.getRootElement()
        .element("factDataArea");
    String acctId = dataArea.element("acctId").getText().trim();
    logger.info("Account id is:" + acctId);
    // Fetch utility SA
    logger.info("****getting utility sa****");
    ServiceAgreement utilityId = ccbUtils
        .getUtilitySA(new Account_Id(acctId));
    String ulitySa = utilityId.getId().getIdValue().trim();
    logger.info("utility sa "+ulitySa);
    
    //to check purpose of supply type of acount
    logger.info("***Fetching purpose of supply type of acount***");
    CharacteristicType_Id characteristicTypeForSa = new CharacteristicType_Id(
        "PUROFSUP"); 
    // The value is trimmed before the comparison, so surrounding blanks do not change the outcome.
    purposeOfSupplyValue = ccbUtils.getServiceAgreementCharacteristicValue(
        utilityId, characteristicTypeForSa.getEntity())
        .trim(); 
     logger.info("supply type" + purposeOfSupplyValue);
    
    // The comparison ignores case: for example, "lmv1" or "LMV1" gives S, while "LMV2" or an empty
    // value gives F.
    if(purposeOfSupplyValue.equalsIgnoreCase("LMV1")){
    	logger.info("****Valid Suplly Type****");
    	
    	root.put(CmBillRevisionValPOS_Gen.STRUCTURE.STATUS_LBL, "S");
        return root;
    	
    }else{
    	logger.info("****Invalid Suplly Type****");
    	
    	root.put(CmBillRevisionValPOS_Gen.STRUCTURE.STATUS_LBL, "F");
        return root;
    }
    
    
  }
}
