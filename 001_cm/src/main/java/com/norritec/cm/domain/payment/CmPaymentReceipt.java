/*
 * Builds an HTML payment receipt for one payment event and returns it as a single text element.
 * read finds the event's first payment and its account, then calls createReceipt. createReceipt
 * calls getHeaderReceipt first, which stores the title in the header field, and then gathers data
 * through the other helpers: tender lines from retrieveReceiptAmount, the cashier from
 * retrievePaymentEventUserId and retrieveDiscomOfCashier, office names from retrieveOfficeAddress,
 * and remarks from getPayEventCharVal. Values from text fields go through getXMLBasedConversion
 * before they are placed in the markup, and the finished markup is parsed and written back out as
 * XML.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.audit.Audit;
import com.norritec.base.domain.common.characteristicType.CharacteristicTypeValues;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristics;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventPaymentTenders;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.cm.domain.common.NumberToWordConversion;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

public class CmPaymentReceipt extends CmPaymentReceipt_Gen {
	
	Logger logger = LoggerFactory.getLogger(CmPaymentReceipt.class);
	/**
	 * Receipt title shared between methods: getHeaderReceipt writes it and createReceipt reads it,
	 * so getHeaderReceipt must run before the markup string is built.
	 */
	String header = "";

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		// The payment event id comes from the service input header and drives every lookup below.
		String payEventId = getInputHeader().get(STRUCTURE.HEADER.PAY_EVENT_ID);
		DataElement rootDe = new DataElement();
		logger.info("********** Payment Event id : "+payEventId);
		PaymentEvent_Id paymentEventId = new PaymentEvent_Id(payEventId);
		Query<Payment> qry = createQuery("from Payment pay where pay.paymentEvent=:payEvt");
		qry.bindEntity("payEvt", paymentEventId.getEntity());
		// Only the first payment of the event is read, and its account is used for the whole
		// receipt, including the account number printed.
		Payment pay = qry.firstRow();
		Account account = pay.getAccount();
		
		logger.info("********** Payment Event id : "+payEventId + "   for the account id : "+account.getId().getIdValue()+"  **********");
		CisDivision_Id cisDivisionId= account.getDivisionId();
		String receipt = createReceipt(paymentEventId, account.getId(), cisDivisionId);
		
		// The receipt is only logged when the account id text is missing from the markup; the
		// result is returned either way.
		if(!receipt.contains(account.getId().getIdValue().trim()))
		{
			logger.info("Account Id Mismatched for "+account.getId().getIdValue()+"  **********") ;
		}
		
		// The whole receipt travels back as one string in the DESCR4000 element.
		rootDe.put(STRUCTURE.DESCR4000,receipt);
		logger.info("returning the Reciept: "+rootDe);
		
		return rootDe;
	}

	private String createReceipt(PaymentEvent_Id payEvtId,
			Account_Id acctId, CisDivision_Id divId) {
		
		// Sets the header field as a side effect and must run before the markup is assembled
		// further down.
		getHeaderReceipt(payEvtId);	
		Account account = acctId.getEntity();
		// Each tender amount is rebuilt from its plain text in this currency before it is added to
		// the total.
		Currency_Id currency_Id = new Currency_Id("INR");
		PaymentTender cashTender = null;
		String userId = "";
		String divOfficeName = "";
		String divOfficeAddr = "";
		String receiveModeAmount = ""; 
		Money cashAmount = Money.ZERO;
		String draftAmount = "";
		Money totalAmount = Money.ZERO;
		String tenderSourceNo = null;
		String tenderSrcDescr = null;
		String tndrCtrlId = null;
		String cancelledReceiptNo = "";
		// Starts as "Duplicate" and is only changed to empty when no receipt-print characteristic
		// row is found further down, so any such row leaves it "Duplicate".
		String copyNumber = "Duplicate";
		String officeAddress = "Shakti Bhawan";
		
		PaymentEvent payEvt = payEvtId.getEntity();
		PaymentEventPaymentTenders tndrs = payEvt.getPaymentTenders();
		
		// Holds the number of tenders and is counted down in the loop, so that it reaches zero
		// while the last tender is handled.
		int count = tndrs.asSet().size();
		
		String userName = "";
		String chequeNoDDNumber = ""; 
		String cheqeNo = "";
		String extRefId = "";
		BigInteger seqNo = BigInteger.ONE;
		String custName = null;
		String custAddress = "";
		String paymentReason = null;
		String paymentReceivedFrom = null;
		String receiptNo = payEvtId.getIdValue().trim();
		String collectionDate = payEvt.getPaymentDate().toString(new DateFormat("dd/MM/yyyy"));
		
		// Each of the eight listed tender types gets its own receipt line and is added to the
		// total as it is met. Other tenders that are like cash or allow cash back are summed, and
		// get one combined line after the last tender. Tenders matching neither rule add no line
		// and no amount.
		for (PaymentTender tndr : tndrs) 
		{
			chequeNoDDNumber = "";
			String tndrTypeCd = tndr.getTenderType().getId().getIdValue().trim();
			// These codes are kept out of the cash sum even when their tender type is flagged as
			// like cash.
			boolean ownBranch = tndrTypeCd.equals("BNKD") || tndrTypeCd.equals("CHEK") || tndrTypeCd.equals("NEFT")
					|| tndrTypeCd.equals("RTGS") || tndrTypeCd.equals("CCRD") || tndrTypeCd.equals("DCRD")
					|| tndrTypeCd.equals("IPYG") || tndrTypeCd.equals("WMCR");
			if (!ownBranch && (tndr.getTenderType().getIsLikeCash().isTrue() || tndr.getTenderType().getIsCashBackAllowed().isTrue()))
			{
				cheqeNo = "";
				cashTender = tndr;
				// Example: cash tenders of 100 and 50 give cashAmount 150, which is printed once
				// as a single line.
				cashAmount = cashAmount.add(cashTender.getTenderAmount());
			}
			if (tndr.getTenderType().getId().getIdValue().trim().equals("BNKD")) 
			{
				cheqeNo = "";
				cheqeNo = tndr.getCheckNumber();
				// Extra cells appended to this tender's row by retrieveReceiptAmount. The value is
				// escaped because the markup is parsed as XML later.
				chequeNoDDNumber = "<td > \t<span>DD Number</span></td>  "+
						"<td > \t<span>"+getXMLBasedConversion(cheqeNo)+"</span></td> ";
				draftAmount = tndr.getTenderAmount().getAmount().toString();
				
				// totalAmount grows as each separately listed tender is met; cash is added only
				// once, at the end.
				totalAmount = totalAmount.add(new Money(draftAmount, currency_Id));
				receiveModeAmount= receiveModeAmount
						+retrieveReceiptAmount(tndr,acctId,draftAmount,chequeNoDDNumber);
				
			}
			
			if (tndr.getTenderType().getId().getIdValue().trim().equals("CHEK")) 
			{
				cheqeNo = "";
				cheqeNo = tndr.getCheckNumber();
				chequeNoDDNumber = "<td> \t<span>Cheque No</span></td>  "+
						"<td> \t<span>"+getXMLBasedConversion(cheqeNo)+"</span></td> ";
				draftAmount = tndr.getTenderAmount().getAmount().toString();
				
				totalAmount = totalAmount.add(new Money(draftAmount, currency_Id));
				receiveModeAmount= receiveModeAmount
						+retrieveReceiptAmount(tndr,acctId,draftAmount,chequeNoDDNumber);
				
			}
			// The electronic and card types show their external reference id in place of a cheque
			// number.
			if (tndr.getTenderType().getId().getIdValue().trim().equals("NEFT")||
					tndr.getTenderType().getId().getIdValue().trim().equals("RTGS")||
					tndr.getTenderType().getId().getIdValue().trim().equals("CCRD")||
					tndr.getTenderType().getId().getIdValue().trim().equals("DCRD")||
					tndr.getTenderType().getId().getIdValue().trim().equals("IPYG")||
					tndr.getTenderType().getId().getIdValue().trim().equals("WMCR")) 
			{
				extRefId = "";
				extRefId = tndr.getExternalReferenceId().trim();
				chequeNoDDNumber = "<td> \t<span>Ext. Reference ID</span></td>  "+
						"<td> \t<span>"+getXMLBasedConversion(extRefId)+"</span></td> ";
				draftAmount = tndr.getTenderAmount().getAmount().toString();
				
				totalAmount = totalAmount.add(new Money(draftAmount, currency_Id));
				receiveModeAmount= receiveModeAmount
						+retrieveReceiptAmount(tndr,acctId,draftAmount,chequeNoDDNumber);
				
			}
            // These three values are overwritten on every tender, so the receipt shows those of
            // the last tender, unless a cash tender exists.
            tenderSourceNo = tndr.getTenderControlId().getEntity().getTenderSource().getId().getIdValue();
            tenderSrcDescr = tndr.getTenderControlId().getEntity().getTenderSource().getDTO().getLanguageDescription();
            tndrCtrlId = tndr.getTenderControlId().getIdValue();
            // after the last tender, add the accumulated cash amount as a single line
	           if (--count == 0) 
	            {
	    			cheqeNo = "";
	        		// When there is a cash tender, the last cash tender seen supplies the counter
	        		// and tender-control values. Example: cash 150 plus a cheque of 200 gives a
	        		// total of 350, with the cash line printed after the cheque line.
	        		if (notNull(cashTender)) 
	        		{
	    				chequeNoDDNumber = "";
	    				totalAmount = totalAmount.add(new Money(cashAmount.getAmount().toString(), currency_Id));
	    				 receiveModeAmount= receiveModeAmount +
	    							retrieveReceiptAmount(cashTender,acctId,cashAmount.getAmount().toString(),chequeNoDDNumber);
	    				 tenderSourceNo = cashTender.getTenderControlId().getEntity().getTenderSource().getId().getIdValue();
	    				 tenderSrcDescr = cashTender.getTenderControlId().getEntity().getTenderSource().getDTO().getLanguageDescription();
	    				 tndrCtrlId = cashTender.getTenderControlId().getIdValue();
	    			}
	            }
		}
		
		// The same text is used for the total in figures and as the input for the amount in words.
		String totalAmount_ = totalAmount.getAmount().toString().trim(); 
		NumberToWordConversion conversion = new NumberToWordConversion();
		String amountInWords = conversion.retrieveWord(totalAmount_);
		
		// Printed date is today's system date, while the collection date above is the payment
		// event's date.
		String printDate = getSystemDateTime().getDate().toString(new DateFormat("dd/MM/yyyy"));
		
		// The returned map is never null. When no audit row was found, its keys are missing and
		// userId and userName become null, a case that retrieveDiscomOfCashier checks for.
		Map returnValues = retrievePaymentEventUserId(payEvtId);
		if(!isNull(returnValues))
		{
			userId=(String) returnValues.get("UserId");
			userName=(String) returnValues.get("UserName");
		}
		returnValues = null;
		// Utility name shown at the top comes from the cashier's DISCOM characteristic; it is
		// empty when none matches.
		String utilityName=retrieveDiscomOfCashier(userId);
		
		// The user printing the receipt is the active session user, which can differ from the user
		// who took the payment.
		String curUserId =getActiveContextUser().getId().getIdValue().trim();
		String curUserName = getActiveContextUser().entityName().trim();
		Person person = null;
		AccountPersons accountPersons =account.getPersons();
		// The first listed person is taken at once and is then replaced only by a MAIN person. The
		// name therefore ends up as the last MAIN person, or the first person when no MAIN exists,
		// and stays null when the account has no persons.
		for(AccountPerson accountPerson : accountPersons ){
			if(accountPerson.getAccountRelationshipType().getId().getIdValue().trim().equals("MAIN"))
			{
				person = accountPerson.getId().getPerson();
			}
			if(isNull(person))
			{
				person = accountPerson.getId().getPerson();
			}
			
			custName =getXMLBasedConversion(person.getPersonPrimaryName().trim());
		}
		
		// Address and office details are filled only when the account has a mailing premise;
		// otherwise they stay empty strings.
		Premise_Id premId = account.getDTO().getMailingPremiseId();
		if(!isNull(premId))
		{
			Premise premise = premId.getEntity();
			Map returnedValues= retrieveOfficeAddress(premise);
			if(!isNull(returnedValues))
			{
				divOfficeName = (String)returnedValues.get("divOfficeAddr");
				divOfficeAddr = (String)returnedValues.get("divOfficeName");
			}	
			returnedValues = null;
			 // Address lines one to four are joined with no separator, followed by " , " and the
			 // city.
			 custAddress = getXMLBasedConversion(premise.getAddress1().trim() + premise.getAddress2().trim()+ premise.getAddress3().trim()+ premise.getAddress4().trim()+" , "+
					premise.getCity().trim() );
		}
		
		// A DIVISION characteristic on the mailing premise replaces whatever the office lookup put
		// into divOfficeName, because this runs after it.
		if(!isNull(premId))
		{
			PremiseCharacteristics pChars = premId.getEntity().getCharacteristics();
			for (PremiseCharacteristic pChar : pChars) 
			{
				if(pChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("DIVISION"))
				{
					divOfficeName = getXMLBasedConversion(pChar.getCharacteristicValue().toString().trim());
					break;
					
				}
			}
		}
		
		// Looks for a RCPTPRCN characteristic on any payment of this event, and only the first row
		// is used.
		String sqlStr="select PAY_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL, VERSION  from CI_PAY_CHAR  where CHAR_TYPE_CD=:charTypeCd"+ 
	               " and PAY_ID in " + 
	               " (select pay.pay_id from ci_pay pay " + 
	               " where pay.pay_event_id=:payEvtId)";
		
		PreparedStatement selectStmt = createPreparedStatement(sqlStr);
		selectStmt.bindId("payEvtId", payEvt.getId());
		selectStmt.bindId("charTypeCd", new CharacteristicType_Id("RCPTPRCN"));
		SQLResultRow row = selectStmt.firstRow();
		
		if(notNull(row))
		{
		seqNo = row.getInteger("SEQ_NUM");
		String rcptNum = row.getString("ADHOC_CHAR_VAL");
		BigInteger rcpt = BigInteger.ONE;
		// A value that cannot be parsed leaves rcpt at one, so the copy marker still reads
		// "Duplicate".
		try {
		 rcpt = new BigInteger(rcptNum.trim());
		} catch (Exception e) {
			logger.error("Error found in converting interger  ");
			e.printStackTrace();
		}
				
		if(rcpt.compareTo(BigInteger.ONE)>= 0)
		{
			copyNumber = "Duplicate";
		}
		}			
		else
		{
			copyNumber = "";
		}
		
		paymentReason = getPayEventCharVal(payEvtId.getIdValue(), "PAYREAS"); 
		paymentReceivedFrom = getPayEventCharVal(payEvtId.getIdValue(), "PAYRECFR");  
		String paymentReceivedStr = " ";
		// The remark row is added only when the received-from value is not blank; the reason is
		// shown next to it as it is stored.
		if(!isBlankOrNull(paymentReceivedFrom))
		{
			logger.info("Paymnet event Char exist >>>>>>>>>>>>>>>");
			paymentReceivedStr = "  <tr>                                <td colspan='4'>                                    <span>                                    <br />                                    <strong>Remark: <font face='Rupee Foradian'></font> "+getXMLBasedConversion(paymentReason)+" - "+getXMLBasedConversion(paymentReceivedFrom)+
                                  " </strong><span style='mso-tab-count:1'><strong></strong></span><strong></strong></span></td> "+
                               "                           </tr> ";
		}
		String acctNo = acctId.getIdValue();
		// Every value placed here ends up inside markup that is parsed as XML below, so an
		// unescaped ampersand or angle bracket makes the parse fail.
		String paymentReceipt= "<table cellpadding='0' cellspacing='0' class='style1' border='0'> "+
	"\t<tr> <td> \t\t\t<table cellpadding='0' cellspacing='1' border='0'> \t\t\t\t<tr> <td> \t\t\t\t\t"+
	"   <img src='/spl/images/oracle_logo.gif?language=ENG'/>"+ 
	"</td> \t\t\t\t\t<td align='center'> \t\t\t\t\t\t"+utilityName+"<br /><h3> "+
	"\t\t\t\t\t\t(Regd. Office "+officeAddress+")<br /> "+
	"\t\t\t\t\t\t" +divOfficeName+ ", " +divOfficeAddr+ "</h3><br /> "+
	"\t\t\t\t\t\t<br /> "+
	"\t\t\t\t\t\t<h4>"+header+"</h4></td> "+
	"\t\t\t\t\t<td> "+copyNumber+"<br /> "+cancelledReceiptNo+"<br /> "+
	"\t\t\t\t\t\t<br /> "+
	"\t\t\t\t\t\tPrinted Date: "+printDate+"</td> "+
	"\t\t\t\t</tr> "+
	"\t\t\t\t<tr> "+
	"\t\t\t\t\t<td colspan='3'> "+
	"\t\t\t\t\t\t<table cellpadding='0' cellspacing='0'  border='1'> "+
	"\t\t\t\t\t\t\t<tr> "+
	"\t\t\t\t\t\t\t\t<td> "+
	"\t\t\t\t\t\t\t\t\t<span>Receipt No.</span></td> "+
	"\t\t\t\t\t\t\t\t<td>"+receiptNo+"</td> "+
	"\t\t\t\t\t\t\t\t<td> "+
	"\t\t\t\t\t\t\t\t\t<span> Counter No. </span></td> "+
	"\t\t\t\t\t\t\t\t<td>"+tenderSourceNo+"</td> "+
	"\t\t\t\t\t\t\t</tr> "+
	"\t\t\t\t\t\t\t<tr> "+
	"\t\t\t\t\t\t\t\t<td> "+
	"\t\t\t\t\t\t\t\t\t<span>Collection Date</span></td> "+
	"\t\t\t\t\t\t\t\t<td>"+collectionDate+"</td> "+
	"\t\t\t\t\t\t\t\t<td> "+
	"\t\t\t\t\t\t\t\t\t<span> Counter Name: </span></td> "+
	"\t\t\t\t\t\t\t\t<td>"+tenderSrcDescr+"</td> "+
	"\t\t\t\t\t\t\t</tr> "+
	"\t\t\t\t\t\t\t<tr> "+
	"<td> "+
	"<span>Account No.</span></td> "+
	"\t\t\t\t\t\t\t\t<td> "+
	"<span>"+acctNo+"</span></td> "+
	"\t\t\t\t\t\t\t\t<td> "+
	"<span>  Tender Control ID</span></td> "+
	"\t\t\t\t\t\t\t\t<td> "+
	"<span>"+tndrCtrlId+"</span></td> "+
	"\t\t\t\t\t\t\t</tr> "+
	"\t\t\t\t\t\t\t<tr> "+
	"<td> "+
	"\t\t\t\t\t\t\t\t\t<span>Consumer Name  </span></td> "+
	"\t\t\t\t\t\t\t\t<td> "+
	"<span>"+custName+"</span></td> "+
	"\t\t\t\t\t\t\t\t<td> "+
	"\t\t\t\t\t\t\t\t\t<span>Address</span></td> "+
	"\t\t\t\t\t\t\t\t<td> "+
	"<span>"+custAddress+"</span></td> "+
	"\t\t\t\t\t\t\t</tr> "+
	"\t\t\t\t\t\t\t<tr> "+
	"<td colspan='4'> "+
	"\t\t\t\t\t\t\t\t\t<table cellpadding='0' cellspacing='1' width='100%'> "+receiveModeAmount+
	"\t\t\t\t\t\t\t\t\t</table> "+
	"\t\t\t\t\t\t\t\t</td> "+
	"\t\t\t\t\t\t\t</tr> "+paymentReceivedStr+
	"\t\t\t\t\t\t\t<tr> "+
	"\t\t\t\t\t\t\t\t<td colspan='4'> "+
	"\t\t\t\t\t\t\t\t\t<span> "+
	"\t\t\t\t\t\t\t\t\t<br /> "+
	"\t\t\t\t\t\t\t\t\t<strong>Total Amount Received: <font face='Rupee Foradian'></font> "+totalAmount_+//total amount received here
	" </strong><span style='mso-tab-count:1'><strong></strong></span><strong></strong></span></td> "+
	"\t\t\t\t\t\t\t</tr> "+
	"\t\t\t\t\t\t\t<tr> "+
	"<td colspan='4'> "+
	"\t\t\t\t\t\t\t\t\t<span> "+
	"\t\t\t\t\t\t\t\t\t<br /> "+
	"\t\t\t\t\t\t\t\t\t<strong>Received Amount : "+ amountInWords+
	" </strong><span style='mso-tab-count:1'><strong></strong></span><strong></strong></span></td> "+
	"\t\t\t\t\t\t\t</tr> "+
	"\t\t\t\t\t\t</table> "+
	"\t\t\t\t\t</td> "+
	"\t\t\t\t</tr> "+
	"\t\t\t\t<tr> "+
	"<td align='left'> "+
	"\t\t\t\t\t\tPayment Taken By: "+userId+ " : " +userName+"<br />"+ //it will be a name of person under userid
	"\t\t\t\t\t\tReceipt Printed By: "+curUserId+" : " +curUserName+""+
	"</td> "+
	"\t\t\t\t\t<td align='center'> "+
	"\t\t\t\t\t\t</td> "+
	"\t\t\t\t\t<td align='right'> "+
	"\t\t\t\t\t\t</td> "+
	"\t\t\t\t</tr> "+
	"\t\t\t\t<tr> "+
	"<td align='right' colspan='3'> "+
	"<br />"+
	"\t\t\t\t\t\t<b> "+
	"\t\t\t\t\t\t<span><h6>Note: The Payment made by Cheque(s) is subject to Realization. Kindly consider this receipt as “Provisional” till the payment made by cheque(s) is realized</h6></span></b><span>.</span></td> "+
	"\t\t\t\t</tr> "+
	"\t\t\t</table> "+
	"\t\t</td> "+
	"\t</tr> "+
	"</table> ";
		// Parsing checks that the markup is well formed and returns it written out as XML. If
		// parsing fails, the exception is only printed and the unparsed string is returned.
		Document root= DocumentHelper.createDocument();
		try {
	        root = DocumentHelper.parseText(paymentReceipt);
            paymentReceipt = root.asXML();
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		
	if(!acctId.getIdValue().equals(acctNo)){logger.info("Account Id Mismatched "+acctId.getIdValue()  +"to "+ acctNo);}
	return paymentReceipt;
	}

	/**
	 * Builds one table row: tender type description, an "Amount:" label and the amount, followed
	 * by any extra cells passed in. For the combined cash line those cells are empty, so the row
	 * has three cells.
	 */
	private String retrieveReceiptAmount(PaymentTender payTndr,Account_Id account_Id, String tndrAmount, String chequeNoDDNumber) {
		logger.info("Entering retrieveReceiptAmount() method");
		String receivingMode= ""; 
		String receiveModeAmount = "";
		receivingMode = payTndr.getTenderType().getDTO().getLanguageDescription();
		receiveModeAmount=receiveModeAmount+
				"<tr>"+
						" <td> " +
			                        "<span> "+receivingMode+" </span></td> " +
				                       "<td> " +
				                      "<span> Amount: </span></td> " +
				                    "<td> " +
				                      "<span> "+tndrAmount+" </span></td>"+chequeNoDDNumber+ //append cheque or DD number required here
				"</tr>";
		

		logger.info("Exiting retrieveReceiptAmount() method");
		return receiveModeAmount;
	}

	/**
	 * Finds who took the payment by searching audit rows on the event table's PAY_EVENT_ID field
	 * whose after-update value equals the event id. The map holds UserId and UserName when a row
	 * is found, and is empty otherwise.
	 */
	private Map retrievePaymentEventUserId(
			PaymentEvent_Id payEvent_Id) {
		
		logger.info("Entering retrievePaymentEventUserId() method");
		Map<String,String> returnValues = new HashMap<String,String>();
		String user_Id = "";
		String userName = "";
		Table_Id table_Id = new Table_Id("CI_PAY_EVENT");
		Field_Id field_Id = new Field_Id("PAY_EVENT_ID");
		// The audit query runs only when both the table and the field definitions resolve to
		// entities.
		if(notNull(table_Id.getEntity()) && notNull(field_Id.getEntity()) )
		{
			Query<Audit> auditQuery = createQuery(" from Audit audit" +
					" where audit.tableFieldId.tableId=:tableId " +
					" and audit.tableFieldId.fieldId=:fieldId " +
					" and audit.valueAfterUpdate=:payEvent_Id ");
			auditQuery.bindId("tableId", table_Id);
			auditQuery.bindId("fieldId", field_Id);
			auditQuery.bindStringProperty("payEvent_Id", Audit.properties.valueAfterUpdate, payEvent_Id.getIdValue().trim());
			
			if(notNull(auditQuery.firstRow()))
			{
				// The first matching audit row is the one used, so where several rows match, the
				// query's row order decides the user shown.
				Audit audit = auditQuery.firstRow();
				audit.getUserId();
				user_Id = audit.getUserId().getIdValue().trim();
				userName = audit.getUserId().getEntity().entityName();
				returnValues.put("UserId",user_Id);
				returnValues.put("UserName",userName);
			}
		}
		logger.info("Exiting retrievePaymentEventUserId() method");
		return returnValues;

	}

	/**
	 * Returns the description of the cashier's DISCOM characteristic value. The stored value is
	 * compared, without case, against each allowed value of that characteristic type. Null or
	 * blank ids and users without a match give an empty string, and when several match, the last
	 * one wins.
	 */
	private String retrieveDiscomOfCashier(String user_Id) {
		logger.info("Entering retrieveDiscomOfCashier() method");
		String discom = "";
		if(notNull(user_Id))
		{
			if(notBlank(user_Id))
			{
				Set discomSet =( (User) new User_Id(user_Id).getEntity()).getCharacteristics().asSet();
				Iterator discomIterator = discomSet.iterator();
				while (discomIterator.hasNext()) {
					UserCharacteristic userCharacteristic = (UserCharacteristic) discomIterator
							.next();
					if (userCharacteristic.getId().getCharacteristicTypeId()
							.getIdValue().trim()
							.equalsIgnoreCase("DISCOM")) {
						CharacteristicTypeValues characteristicTypeValues = userCharacteristic.fetchIdCharacteristicType().getValues();
			            for(CharacteristicValue characteristicValue : characteristicTypeValues)
			            {
							if (userCharacteristic.getCharacteristicValue()
									.trim()
									.equalsIgnoreCase(characteristicValue.fetchIdCharacteristicValue().trim())) {
								discom = characteristicValue
                                         .fetchLanguageDescription().trim();
							}
			            }
					}
				}
			}
		}
		logger.info("Exiting retrieveDiscomOfCashier() method");
		return discom;
	}

	/**
	 * The premise's SDOFICE characteristic names a service point, whose premise information
	 * becomes the office address. That service point's DIV characteristic names a second service
	 * point, whose premise information becomes the office name. Both keys are put in the map only
	 * when a DIV characteristic is found; otherwise the map is empty.
	 */
	private Map retrieveOfficeAddress(Premise premise) {
		logger.info("Entering retrieveOfficeAddress() method");
		Map<String,String> returnValues = new HashMap<String,String>();
		String divOfficeName = "";
		String divOfficeAddr = "";
		PremiseCharacteristics premiseCharacteristics = premise.getCharacteristics();
		for (PremiseCharacteristic premiseCharacteristic: premiseCharacteristics) 
		{
			if(premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equals("SDOFICE"))
			{
				ServicePoint servicePoint = new ServicePoint_Id(premiseCharacteristic.getCharacteristicValueForeignKey1().toString().trim()).getEntity();
				divOfficeAddr =getXMLBasedConversion(servicePoint.getPremise().fetchInformation().trim());
				ServicePointCharacteristics servicePointCharacteristics =servicePoint.getCharacteristics();
				for(ServicePointCharacteristic servicePointCharacteristic : servicePointCharacteristics)
				{
					if(servicePointCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equals("DIV"))
					{
						ServicePoint newServicePoint = new ServicePoint_Id(servicePointCharacteristic.getCharacteristicValueForeignKey1().toString().trim()).getEntity();
						divOfficeName = getXMLBasedConversion(newServicePoint.getPremise().fetchInformation().trim());
						returnValues.put("divOfficeAddr",divOfficeAddr);
						returnValues.put("divOfficeName",divOfficeName);
						// This break leaves only the service-point loop; any later SDOFICE
						// characteristic is still handled and overwrites both map entries.
						break;
					}
				}
			}
		}
		logger.info("Exiting retrieveOfficeAddress() method");
		return returnValues;
	}
	
	/**
	 * Escapes the five XML special characters so that text can sit inside the receipt markup.
	 * Example: "A&B<C" becomes "A&amp;B&lt;C". Null and empty input are returned unchanged.
	 * replaceAll is safe here because none of these characters has a special meaning in a regular
	 * expression.
	 */
	public String getXMLBasedConversion(String str){
		
		if(!(isNull(str)|| str.equals("")))
		{
		if (str.contains("&")) 
	    {
			// Ampersands must be escaped before the other characters. Otherwise the "&" inside
			// entities made by later steps would be escaped again, so "<" would end up as
			// "&amp;lt;" instead of "&lt;".
			str= str.replaceAll("&", "&amp;");
		}
		if (str.contains("<")) 
		 {
			str= str.replaceAll("<", "&lt;");
		}
		if (str.contains(">")) 
		 {
          str= str.replaceAll(">", "&gt;");
		}
		if(str.contains("\""))
		{
            str= str.replaceAll("\"", "&quot;");
		}
		if(str.contains("'"))
		{
            str= str.replaceAll("'", "&apos;");
		}
		}
		return str;
	}
	
	/**
	 * Returns the ad hoc value of the first characteristic of the given type on the payment event,
	 * or null when there is none.
	 */
	public String getPayEventCharVal(String payEventid,String charType) 
	{
		
		String remark = null;
		PreparedStatement selectStmt = createPreparedStatement("select ADHOC_CHAR_VAL from CI_PAY_EVT_CHAR where PAY_EVENT_Id=:payEventId and CHAR_TYPE_CD=:charTypeCd ");
		selectStmt.bindId("payEventId", new PaymentEvent_Id(payEventid));
		selectStmt.bindId("charTypeCd", new CharacteristicType_Id(charType));
		SQLResultRow row = selectStmt.firstRow();
		if(notNull(row))
		{
			remark = row.getString("ADHOC_CHAR_VAL");
		}
		logger.info("Remark >>>>>>>>>>>>>>>>>>>>>>>"+remark);
	   return remark;
	}
	
	/**
	 * Sets header to the advance-payment title when any payment of the event has match type APCCB
	 * or APWSS, and to the plain title otherwise.
	 */
	public void getHeaderReceipt(PaymentEvent_Id payEventId)
	{
		logger.info("into the getLastPaymentDateandAmount funcation");
		PreparedStatement preparedStatement = createPreparedStatement("select PAY_EVENT_ID from ci_pay where PAY_EVENT_ID=:payEvenId and MATCH_TYPE_CD in ('APCCB','APWSS') ");
		preparedStatement.bindEntity("payEvenId", payEventId.getEntity());
		SQLResultRow rowValue = preparedStatement.firstRow();
		
		if (notNull(rowValue)) 
		{
			header="Advance Payment Receipt";
		} 
		else 
		{
			header = "Payment Receipt";
		}
		
	}

	
}
