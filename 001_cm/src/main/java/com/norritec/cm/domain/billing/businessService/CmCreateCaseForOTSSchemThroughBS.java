/*
 * Creates a case for one account and returns its id. read takes the account id and a status value
 * from the input header and looks up the account's mailing premise and main customer. It then
 * calls getPrinciplaAndLpscAmt, which loads balance figures into instance fields, and turns those
 * fields into principal, LPSC and total amounts. It builds a CM-CASEINIT XML request carrying
 * these three amounts as case characteristics and adds it through BusinessObjectDispatcher. The
 * other public methods sum financial transaction amounts for an account or find its first service
 * agreement whose type ends in "-LPSC".
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Query page service: the framework calls read with the page header, and every result is written
 * into the shared root element.
 */
public class CmCreateCaseForOTSSchemThroughBS extends CmCreateCaseForOTSSchemThroughBS_Gen {
	
	Logger logger = LoggerFactory.getLogger(CmCreateCaseForOTSSchemThroughBS.class);
	
	/**
	 * Output element, built once per instance; read fills CASE_ID and sometimes CHAR_FLD1 and
	 * returns this same object.
	 */
	DataElement root = new DataElement();
	
	/**
	 * These amounts start at zero, so an account with no balance row still produces a case, with
	 * all three characteristics set to 0.
	 */
	BigDecimal principalBigDeciAmt = BigDecimal.ZERO;
	BigDecimal lpscBigDeciAmt = BigDecimal.ZERO;
	BigDecimal outstandingAmtBigDeciAmt = BigDecimal.ZERO;
	BigDecimal sanctionLoad = BigDecimal.ZERO;
	BigDecimal standardPrincipalAmt = new BigDecimal("2000");
	BigDecimal totalOutStandingAmt = null;
	
	String processFee = null;
	String cmDownPayment = null;
	String arrear = "";
	
	/**
	 * Set only by getPrinciplaAndLpscAmt; the two 31Dec strings stay null when no balance row
	 * exists, and read then keeps the zero defaults.
	 */
	BigDecimal principalAmt = BigDecimal.ZERO;
	BigDecimal lpscAmt = BigDecimal.ZERO;
	String principalAmt31Dec = null;
	String lpscAmt31Dec = null;	
	String outStandingAmt = null;
	CCBUtils ccbUtils = null;

  @Override
  protected DataElement read(PageHeader arg0) throws ApplicationError {
	  
	    logger.info("-----****start of the read function****----");
	    logger.info("****Latest changes made on 26/2/21 as per TI-993****");

	    // Business object code sent as caseTypeBO in the request.
	    String casetype = "CM_OTS21WSS";
	    
	    ccbUtils = new CCBUtils();
	    
	    CharacteristicType_Id prinCharacteristicType_Id = new CharacteristicType_Id("CM_UTAMT");
	    CharacteristicType_Id lpscCharacteristicType_Id = new CharacteristicType_Id("CM_LPAMT");	    
	    CharacteristicType_Id totalAmtCharacteristicType_Id = new CharacteristicType_Id("CM_TOTAM");	    
	    List<CharacteristicType_Id> charTypeIdList = new ArrayList<>();
	    charTypeIdList.add(prinCharacteristicType_Id);
	    charTypeIdList.add(lpscCharacteristicType_Id);
	    charTypeIdList.add(totalAmtCharacteristicType_Id);

	    // Raised by 10 before each use, so the three characteristics get sequences 30, 40 and 50.
	    Integer charSeq = new Integer("20");
	    String PersonID = "";
	    String acctId = getInputHeader().getString(CmCreateCaseForOTSSchemThroughBS_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
	    // CHAR_FLD3 is sent as the case status and also decides, at the end of read, whether the
	    // waiver message is returned.
	    String transMode = getInputHeader().getString(CmCreateCaseForOTSSchemThroughBS_Gen.STRUCTURE.HEADER.CHAR_FLD3).trim();

	    logger.info(new StringBuilder("account number      ").append(acctId).toString());
	    
	    Account_Id acTID = new Account_Id(acctId);
	    String premiseId ="";
		// premiseId stays an empty string when the account has no mailing premise, and the request
		// then sends an empty premiseId.
		Premise_Id premise_Id = acTID.getEntity().getMailingPremiseId();
		if(notNull(premise_Id) ) 
			 premiseId = premise_Id.getIdValue();
		
		logger.info(new StringBuilder("real premise Id ").append(premiseId).toString());
		
				AccountPersons person =  acTID.getEntity().getPersons();
				Iterator<AccountPerson> iterator = person.iterator();
				
				// Stops at the first person flagged as main customer; if no person has that flag,
				// PersonID stays "" and is sent empty.
				while (iterator.hasNext()) {
					AccountPerson node = iterator.next();
					
					if(node.getIsMainCustomer() == Bool.TRUE) 
					{
						 PersonID = node.getId().getPerson().getId().getIdValue();
						 logger.info(new StringBuilder("real person Id ").append(PersonID).toString());
						break;
					}
				}
	    
	    //Fetching Principal and LPSC Amount from CM_ACCT_BALANCE table.
		 getPrinciplaAndLpscAmt(acctId);
		 
		 if(notNull(principalAmt31Dec)) {
			 principalBigDeciAmt =  new BigDecimal(principalAmt31Dec) ;
			 logger.info(new StringBuilder("***---PrincipalBigDeci Amount Fetched ---***").append(principalBigDeciAmt).toString());
		 }
		 
		 if(notNull(lpscAmt31Dec)) {
			 lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec);
			 logger.info(new StringBuilder("***---lpscBigDeci Waiver Amount Fetched ---***").append(lpscBigDeciAmt).toString());
		 }
		 
		 // Total is LPSC plus principal, e.g. principal 1500 and LPSC 300 give 1800.
		 totalOutStandingAmt = lpscBigDeciAmt.add(principalBigDeciAmt);
		logger.info(new StringBuilder("***---TotalOutStanding Amount Fetched ---***").append(totalOutStandingAmt).toString());
		
		arrear = principalBigDeciAmt.toString();
		logger.info(new StringBuilder("***---Arrear Amount Fetched ---***").append(arrear).toString());
		
		logger.info(" ------- invoking of BusinessObject------- ");
	    
	    Document createCaseReq = DocumentHelper.createDocument();
		Document createCaseRes = DocumentHelper.createDocument();
		// Request root names the business object; the dispatcher reads its child elements as the
		// case fields.
		Element reqRoot = createCaseReq.addElement("CM-CASEINIT");
		reqRoot.addElement("accountId").addText(acctId);
		reqRoot.addElement("caseTypeBO").addText(casetype);
		reqRoot.addElement("personId").addText(PersonID);
		reqRoot.addElement("premiseId").addText(premiseId);
		reqRoot.addElement("status").addText(transMode);
		reqRoot.addElement("user").addText(getActiveContextUser().getId().getIdValue().trim());
		
		// Each characteristic type gets its matching amount: CM_UTAMT the principal, CM_LPAMT the
		// LPSC and CM_TOTAM the total.
		for(CharacteristicType_Id charTypeIdItem : charTypeIdList) 
		{
			charSeq = charSeq + 10;
			Element charList = reqRoot.addElement("caseCharacteristic");
			charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
			charList.addElement("sequence").addText(charSeq.toString());
			
			if(charTypeIdItem.getIdValue().trim().equals("CM_UTAMT"))
			{
				charList.addElement("adhocCharacteristicValue").addText(principalBigDeciAmt.toString().trim());
			}
			else if(charTypeIdItem.getIdValue().trim().equals("CM_LPAMT"))
			{
				charList.addElement("adhocCharacteristicValue").addText(lpscBigDeciAmt.toString().trim());
			}
			else if(charTypeIdItem.getIdValue().trim().equals("CM_TOTAM"))
			{
				charList.addElement("adhocCharacteristicValue").addText(totalOutStandingAmt.toString().trim());
			}
		}
		
		logger.info(new StringBuilder("request scheme").append(createCaseReq.asXML().toString()).toString());
		createCaseRes = BusinessObjectDispatcher.add(createCaseReq);
		Element requestRoot = createCaseRes.getRootElement();
		String caseid = requestRoot.elementText("toDoCaseId");
		logger.info(new StringBuilder("case ID  ").append(caseid).toString());
		logger.info("++++++end of the program++++++");
		ToDoCase_Id toDoCase_Id = new ToDoCase_Id(caseid);
		ToDoCase todoCase = toDoCase_Id.getEntity();
		root.put(CmCreateCaseForOTSSchemThroughBS_Gen.STRUCTURE.CASE_ID, caseid );
		// Only when the status is CM_NINSTLMNT is the waiver message put in CHAR_FLD1; otherwise
		// that field is left unset.
		if(transMode.trim().equals("CM_NINSTLMNT"))
			root.put(STRUCTURE.CHAR_FLD1, "LPSC has been waived off under OTS Scheme 2021" );
		
		
		return root;
  }
  
  /**
   * Sums cur_amt of financial transactions on the account's service agreements with status 10 to
   * 50, counting BS and AD types only when they carry a bill id, and BX and AX types always,
   * limited to rows created after a fixed cutoff. nvl makes the sum 0 when nothing matches, and
   * the aggregate returns one row, whose value the loop keeps.
   */
  public BigDecimal getOutstngAmntUsingDate(String accountId) {
		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = null;
		preparedStatement = 
				createPreparedStatement("select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where sa_id in " + 
						" (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd and "
						+ "(sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') ) "
						+ " and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) OR ft.ft_type_flg in ('BX', 'AX')) "
						+ "and to_date(ft.CRE_DTTM) > to_date('31-JAN-2021','DD-MON-YYYY')");
		preparedStatement.bindString("acctId", accountId, "acct_id");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row: sqlRowList) {
			totalAmnt = row.getBigDecimal("CUR_AMT");
		}
		logger.info(new StringBuilder("***---getOutstngAmnt for Account ").append(accountId).append(" is ---***").append(totalAmnt).toString());
		return totalAmnt;
	}
  
  /**
   * Walks the account's service agreements in query order and returns the id of the first whose SA
   * type code, once trimmed, ends with "-LPSC".
   */
  public String getLPSCSA(Account_Id acct) {
	  ServiceAgreement lpscSa = null;
	  ServiceAgreement serviceAgreement = null;
	  Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
	  saQuery.bindEntity("accountID",(SimpleKeyedBusinessEntity)(acct.getEntity()));
	  Iterator saIterator = saQuery.list().iterator();
      while (saIterator.hasNext()){
	          serviceAgreement =(ServiceAgreement) saIterator.next();
        
        if(serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-LPSC"))
        {
        	lpscSa = serviceAgreement;
        	break;
        }
      }
      return lpscSa.getId().getIdValue();
  }
  
  /**
   * Reads the account's row in CM_ACCT_BALANCE into the amount fields; with several rows the last
   * one read wins, and with none the fields keep their earlier values.
   */
  private void getPrinciplaAndLpscAmt(String acctId) {
		StringBuilder query = new StringBuilder("SELECT ");
		query.append("LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE "
				+"FROM CM_ACCT_BALANCE WHERE ACCT_ID=:acctId");
		
		PreparedStatement preparedStatement = null;
		preparedStatement =  createPreparedStatement(query.toString());
		preparedStatement.bindString("acctId", acctId, "acct_id");
		List<SQLResultRow> lpscList = preparedStatement.list();
		for(SQLResultRow row : lpscList) {
			 // The 31DEC figures are kept as strings and parsed back into BigDecimal by read.
			 principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
			 lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
			 
			 principalAmt = row.getBigDecimal("UTL_AMOUNT");
			 lpscAmt = row.getBigDecimal("LPSC_AMOUNT");
			 
			 outStandingAmt = row.getBigDecimal("TOTAL_OUTSTANDING").toString();
		}
	}
  
  /**
   * Same sum as getOutstngAmntUsingDate, but limited to the one service agreement saId, with no
   * creation-date limit, and also counting PS and PX transactions. The result is returned as a
   * string, e.g. "0" when nothing matches.
   */
  public String getOutstngAmnt1(String accountId, String saId) {
		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = null;
		preparedStatement = createPreparedStatement("SELECT " +
				    " NVL(SUM(cur_amt),0) cur_amt " +
				  "FROM " +
				    " ci_ft ft " +
				  "WHERE " +
				  " sa_id IN " +
				    " ( " +
				    "SELECT " +
				      "sa.sa_id " +
				    "FROM " +
				      "cisadm.ci_sa sa, " +
				      "ci_sa_type sat " +
				    "WHERE " +
				     "sa.acct_id = :acctId " +
				    "AND sat.sa_type_cd = sa.sa_type_cd " +
				    "AND ( " +
				      "sa.sa_status_flg  ='10' " +
				    "OR sa.sa_status_flg ='20' " +
				    "OR sa.SA_STATUS_FLG ='30' " +
				    "OR sa.SA_STATUS_FLG ='40' " +
				    "OR sa.SA_STATUS_FLG ='50' " +
				    ") " +
				    "and SA.SA_ID=:saId " +
				    ") " +
				  "AND " +
				  " ( " +
				    "( ft.ft_type_flg IN ('BS', 'AD') " +
				    "AND trim(ft.bill_id) IS NOT NULL " +
				    ") " +
				    " OR ft.ft_type_flg IN ('BX', 'AX', 'PS', 'PX') " +
				    ")");
		
		preparedStatement.bindString("acctId", accountId, "acct_id");
		preparedStatement.bindString("saId", saId, "saId");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row: sqlRowList) {
			totalAmnt = row.getBigDecimal("CUR_AMT");
		}
		return totalAmnt.toString();
	}
}
