/*
 * Answers a read request for one account by returning, in the payTenderDataList list, at most one
 * payment tender row: the latest by accounting date. read checks the header's account id, builds
 * an IN filter on external source id from the CMEXTSRCID lookup descriptions, and runs the tender
 * query through getElementValues. For a row that comes back, paymentAmountForWss calls a business
 * service for the outstanding amount, and the result is appended to the row's MICR_ID. The list is
 * added to the instance field root, which read returns.
 */
package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmPayTndrSTService extends CmPayTndrSTService_Gen {
	
	Logger logger=LoggerFactory.getLogger(CmPayTndrSTService.class);
	
	/**
	 * The same element is used by every read call on this instance. Each call adds a
	 * payTenderDataList to it and returns it.
	 */
	DataElement root = new DataElement();
  @Override
  protected DataElement read(PageHeader header) throws ApplicationError{
	  Account_Id acctId = null;
	  String accountId = null;
	  List<String> valList =null;
	  int counter = 0;
	  ItemList<DataElement> rowElementList =
	     root.newList(STRUCTURE.list_payTenderDataList.name);
	  DataElement lineElement = null;
	  // Starts the source-id filter. The loop below appends the quoted values and then the closing
	  // bracket.
	  String sqQueryCon = " AND EXT_SOURCE_ID  IN (";
	  String closingbraces=")";
	  
     accountId = header.get(STRUCTURE.HEADER.ACCT_ID);
     logger.info("account id value from schema input:---->"+accountId);
     acctId = new Account_Id(accountId);
     // When the id resolves to no account entity, an invalid-account message is passed to
     // addError.
     if(isNull(acctId.getEntity()))
     {
    	 addError(MessageRepository.invalidAccount());
     }   
	    valList=getLookupFieldValue("CMEXTSRCID");
	    
	   // Each lookup value is wrapped in single quotes, with a comma after every value but the
	   // last and the closing bracket after the last. For values A and B the result is " AND
	   // EXT_SOURCE_ID  IN ('A','B')".
	   for(String str : valList){
		   counter++;
		   sqQueryCon= sqQueryCon.concat("'").concat(str).concat("'");
		   if(counter < valList.size()){
			   sqQueryCon= sqQueryCon.concat(",");
		   }if(counter == valList.size()){
			   sqQueryCon= sqQueryCon.concat(closingbraces);
		   }
		   
	   }
	   // With no lookup values the loop adds nothing, so "NULL)" is appended. In SQL an IN (NULL)
	   // test is never true, so the query then returns no rows.
	   if(valList.isEmpty()){
		   sqQueryCon= sqQueryCon.concat("NULL").concat(closingbraces);
	   }
	   logger.info("final string value is----->"+sqQueryCon);
     SQLResultRow row = getElementValues(acctId,sqQueryCon);
     // Only the first row of the query is used, so the list holds at most one element.
     if(notNull(row))
     {
    	   // Computed before the element is created, from the row's tender amount and status flag
    	   // together with the header's account id.
    	   String paymentamount = paymentAmountForWss(row.getMoney("TENDER_AMT").getAmount(),accountId,row.getString("PAY_TND_STG_ST_FLG"));
    	   lineElement= rowElementList.newDataElement();
    	   lineElement.put(STRUCTURE.list_payTenderDataList.EXT_SOURCE_ID,row.getString("EXT_SOURCE_ID")); 
    	   lineElement.put(STRUCTURE.list_payTenderDataList.EXT_TRANSMIT_ID,row.getString("EXT_TRANSMIT_ID")); 
    	   lineElement.put(STRUCTURE.list_payTenderDataList.EXT_REFERENCE_ID,row.getString("EXT_REFERENCE_ID")); 
    	   lineElement.put(STRUCTURE.list_payTenderDataList.TENDER_AMT,row.getMoney("TENDER_AMT")); 
    	   lineElement.put(STRUCTURE.list_payTenderDataList.ACCOUNTING_DT,row.getDate("ACCOUNTING_DT")); 
    	   // The CUST_ID output field is filled from the TENDER_TYPE_CD column, not from a CUST_ID
    	   // column.
    	   lineElement.put(STRUCTURE.list_payTenderDataList.CUST_ID,row.getString("TENDER_TYPE_CD"));
    	   // Joins the row's MICR value and the computed amount with a semicolon. For example,
    	   // "M1" and "150.00" give "M1;150.00".
    	   lineElement.put(STRUCTURE.list_payTenderDataList.MICR_ID,row.getString("MICR_ID").concat(";").concat(paymentamount));
    	   lineElement.put(STRUCTURE.list_payTenderDataList.NAME1,row.getString("NAME1"));
      
     }
     
	    return root;
  }
  /**
   * Binds the trimmed account id by name, appends queryCondition as given, sorts by ACCOUNTING_DT
   * descending and returns firstRow. The row read receives is therefore the latest tender by
   * accounting date.
   */
  private SQLResultRow getElementValues(Account_Id account_Id, String queryCondition) {
    StringBuilder queryString = new StringBuilder();
    String AcctIdStr=account_Id.getIdValue().trim();
    SQLResultRow resultRow = null;
    queryString.append(" SELECT EXT_SOURCE_ID,EXT_TRANSMIT_ID,EXT_REFERENCE_ID,TENDER_AMT,ACCOUNTING_DT,TENDER_TYPE_CD,MICR_ID,NAME1,PAY_TND_STG_ST_FLG FROM CI_PAY_TNDR_ST ");
    queryString.append(" where CUST_ID= :acctId  ");
    queryString.append(queryCondition);
    queryString.append(" order by ACCOUNTING_DT desc ");
    PreparedStatement preparedStatement  =createPreparedStatement(queryString.toString());
    preparedStatement.bindString("acctId", AcctIdStr, "CUST_ID");
    SQLResultRow paydata =  preparedStatement.firstRow();
    resultRow =paydata;
    return resultRow;
  }
  
  /**
   * Collects DESCR from each CI_LOOKUP_VAL_L row whose field name equals valueName, in the order
   * the statement lists them. When no rows are listed, the result is an empty list.
   */
  public List<String> getLookupFieldValue(String valueName){
	   String fieldValue =null;
	   String fieldName =valueName;
	   List<String> descValList =new ArrayList<String>();
	   logger.info("into the  method getLookupFieldValue start >>>>>>>>>>>>>>> ");
	   PreparedStatement preparedStatement = createPreparedStatement(
	     " select DESCR  from CI_LOOKUP_VAL_L where field_name= :fieldName ");
	   preparedStatement.bindString("fieldName", fieldName, "FIELD_NAME");
	   List<SQLResultRow> lookupValDescRow = preparedStatement.list();
	   for(SQLResultRow row : lookupValDescRow){
		   descValList.add(row.getString("DESCR"));
	   }
	   logger.info("into the  method getLookupFieldValue end and value of the field is>>>>>>>>>>>>>>>>>>  "+fieldValue);
	   return descValList;
	}
  
  /**
   * Asks CmGetOustandingAmountJava for the account's outstandingAmount as text. For status "10" or
   * "20" the result is that amount minus paymentamount at scale 2. For "30" it is the outstanding
   * amount unchanged, and any other status keeps "0". Example: outstanding "200.00", payment 50.00
   * and status "10" give "150.00".
   */
  private String paymentAmountForWss(BigDecimal paymentamount,String account,String payStatus)
  {
	  String totoalAmount = "0";
	  BusinessServiceInstance bsInstance = BusinessServiceInstance.create("CmGetOustandingAmountJava");
	  bsInstance.getFieldAndMD("accountID").setXMLValue(account);
	  // execute returns the instance that holds the output, so the variable is reassigned before
	  // outstandingAmount is read.
	  bsInstance = BusinessServiceDispatcher.execute(bsInstance);
	  String billOutstanding = bsInstance.getFieldAndMDForPath("outstandingAmount").getXMLValue();	  
	  logger.info("<<<<<<<<<<<billOutstanding>>>>>>>>>>>"+billOutstanding);
	  if("10".equalsIgnoreCase(payStatus) || "20".equalsIgnoreCase(payStatus)){
		  totoalAmount =  new BigDecimal(billOutstanding).subtract(paymentamount).setScale(2).toString();
	  }
	  if("30".equalsIgnoreCase(payStatus)){
		  totoalAmount =  new BigDecimal(billOutstanding).toString();
	  }
	  return totoalAmount;
  }
  

}
