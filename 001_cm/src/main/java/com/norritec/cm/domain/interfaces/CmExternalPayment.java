/*
 * Takes one external payment from the inbound header and stages it for payment processing, after
 * checking that the source, transmission, batch, reference and tender type are all present. read
 * drives the work through getDataFromHeader. That method copies header values into instance
 * fields, then in order writes deposit and tender control staging records, sends a CM_PAYSTG
 * request through the business service dispatcher, and asks CmPaymentRebateValidate_Impl to update
 * status for the account. The flag field is shared state: the first step sets it when the
 * transmission is already staged, and the second step then skips the dispatch.
 */
package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.DepositControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_Id;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CmPaymentRebateValidate_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * getDataFromHeader fills the fields below, and the upload helpers read them instead of taking
 * parameters, so those helpers only work after it has run.
 */
public class CmExternalPayment extends CmExternalPayment_Gen	{
	public static Logger logger = LoggerFactory.getLogger(CmExternalPayment.class);
	 
		
	String			 extSrcId;
	String			 extTransmitId;
	DateTime		 transmitDttm;
	String 			 currency;
	Money			amount;
	String 			extBatchId;
	String			extRefId;
	Date 			accountDt;
	String			tenderType;
	String			custId;
	String			micrId;
	String			name;
	String			checkNum;
	String 			matchType;
	String			matchVal;
	String			charType;
	String			adhocCharVal;
	BigInteger		seqnum;
	/**
	 * Plain decimal part of amount, kept so the XML request can rebuild a Money from its string
	 * form.
	 */
	BigDecimal		amt;
	/**
	 * Returned by read unchanged, so callers get an empty response element; results show up only
	 * as staged records, log lines or an added error.
	 */
	DataElement root =new DataElement();
	
	// true when the deposit control staging record already exists
	Boolean flag=false;
	/**
	 * The header parameter is passed along, but the values are actually read through
	 * getInputHeader().
	 */
	protected DataElement read(PageHeader header) throws ApplicationError {
		getDataFromHeader(header);
		return root;
	}
	
	/**
	 * Loads the header, validates five key fields and, when all are present, runs the three
	 * staging steps. When any is missing it logs and adds an error instead of staging anything.
	 */
	private void getDataFromHeader(PageHeader header)
	{
		extSrcId 		= getInputHeader().get(STRUCTURE.HEADER.EXT_SOURCE_ID);
		extTransmitId 	= getInputHeader().get(STRUCTURE.HEADER.EXT_TRANSMIT_ID);
		transmitDttm	= getInputHeader().get(STRUCTURE.HEADER.TRANSMIT_DTTM);
		System.out.println(transmitDttm);
		currency		= getInputHeader().get(STRUCTURE.HEADER.CURRENCY_CD);
		amount			= getInputHeader().get(STRUCTURE.HEADER.TOT_TNDR_CTL_AMT);
		// The total tender control amount must be present, because its decimal value is taken at
		// once and reused for every amount written later.
		amt				= amount.getAmount();
		System.out.println("amount"+amount.toString());
		System.out.println("amount"+amount.getAmount().toString());
		extBatchId		= getInputHeader().get(STRUCTURE.HEADER.EXT_BATCH_ID);
		extRefId		= getInputHeader().get(STRUCTURE.HEADER.EXT_REFERENCE_ID);
		accountDt		= getInputHeader().get(STRUCTURE.HEADER.ACCOUNTING_DT);
		tenderType		= getInputHeader().get(STRUCTURE.HEADER.TENDER_TYPE_CD);
		custId			= getInputHeader().get(STRUCTURE.HEADER.CUST_ID);
		// checkNull turns null, "?" or "" into "", so the trim is safe. For example, " 012345 "
		// becomes "012345", and a missing value becomes "".
		micrId			= checkNull(getInputHeader().get(STRUCTURE.HEADER.MICR_ID)).trim();
		name			= checkNull(getInputHeader().get(STRUCTURE.HEADER.NAME1)).trim();
		checkNum		= checkNull(getInputHeader().get(STRUCTURE.HEADER.CHECK_NBR)).trim();
		matchType		= checkNull(getInputHeader().get(STRUCTURE.HEADER.MATCH_TYPE_CD)).trim();
		// Unlike the four fields above, the match value is normalised but not trimmed, so any
		// surrounding spaces reach the MatchVal element unchanged.
		matchVal		= checkNull(getInputHeader().get(STRUCTURE.HEADER.MATCH_VALUE));
		charType		= getInputHeader().get(STRUCTURE.HEADER.CHAR_TYPE_CD);
		adhocCharVal	= getInputHeader().get(STRUCTURE.HEADER.ADHOC_CHAR_VAL);
		seqnum			= getInputHeader().get(STRUCTURE.HEADER.SEQ_NUM);
		// A field counts as missing when it is null, "?" or empty. Customer id and accounting date
		// are not checked here, yet both are used below.
		if(extSrcId!=null && !extSrcId.equalsIgnoreCase("?") && !extSrcId.equals("") && extTransmitId!=null && !extTransmitId.equalsIgnoreCase("?") && !extTransmitId.equals("") && extBatchId!=null && !extBatchId.equalsIgnoreCase("?") && !extBatchId.equals("") && extRefId!=null && !extRefId.equalsIgnoreCase("?") && !extRefId.equals("") && tenderType!=null && !tenderType.equalsIgnoreCase("?") && !tenderType.equals("") ) {
			// This order matters: uploadDataInCiDepCtlSt must set flag before
			// uploadInOtherStagetables decides whether to dispatch.
			uploadDataInCiDepCtlSt();
			uploadInOtherStagetables();
			// Runs whether or not the transmission was already staged, with an empty string as the
			// second argument and the header accounting date.
			CmPaymentRebateValidate_Impl callPayRebtUpdt= new CmPaymentRebateValidate_Impl();
			callPayRebtUpdt.updateStatus(new Account_Id(custId), "", accountDt);
		}else{
			logger.info("<<External payments:Required data missing>>");
			addError(MessageRepository.xaiExtPaymantReqMissing("required field(s) missing"));
		}
		
		
		
	}
	
	/**
	 * Looks up deposit control staging by external source id and transmission id. It creates the
	 * deposit record and one tender control record under it only when none exists.
	 */
	private void uploadDataInCiDepCtlSt(){
		
		Query <DepositControlStaging> SAQuery=createQuery("from DepositControlStaging depclt  WHERE depclt.id.externalSourceId=:exTSourceID and depclt.id.externalTransmissionId=:exTransmId ");
		SAQuery.bindStringProperty("exTSourceID", DepositControlStaging.properties.externalSourceId, extSrcId);
		SAQuery.bindStringProperty("exTransmId",  DepositControlStaging.properties.externalTransmissionId, extTransmitId);
		List<DepositControlStaging> list = SAQuery.list();
		// Any match, even several rows, marks the transmission as already staged for the rest of
		// this request.
		if (list != null && list.size()>0){
			flag=true;
		}
		if (!flag){
			
			logger.info("<<<upload in deposit control  started>>>");
			Currency_Id CUR = new Currency_Id("INR");
			// The source id is trimmed for the new key but not for the lookup, so a value with
			// trailing spaces is searched untrimmed.
			DepositControlStaging_Id depCntlStId=new DepositControlStaging_Id(extSrcId.trim(),extTransmitId);
			DepositControlStaging_DTO depCntlStDto=new DepositControlStaging_DTO();
			depCntlStDto.setId(depCntlStId);
			depCntlStDto.setCurrencyId(CUR);
			depCntlStDto.setDepositControlStagingStatus(DepositControlStagingStatusLookup.constants.PENDING);
			depCntlStDto.setTenderControlTotalAmount(amount);
			// Each call stages exactly one tender control, so its total equals the whole header
			// amount.
			depCntlStDto.setTotalTenderControl(BigInteger.ONE);
			depCntlStDto.setTransmissionDateTime(transmitDttm);
			depCntlStDto.newEntity();
			logger.info("<<<upload in tender control started>>>");
			// The tender control is keyed by the deposit key plus the external batch id, which
			// ties it to the record created just above.
			TenderControlStaging_Id tndrtCntlStId= new TenderControlStaging_Id(depCntlStId,extBatchId);
			TenderControlStaging_DTO tndrCntlStDto= new TenderControlStaging_DTO();
			tndrCntlStDto.setTenderControlStatus(TenderControlStatusLookup.constants.PENDING);
			tndrCntlStDto.setTotalNumberOfTender(BigInteger.ONE);
			tndrCntlStDto.setTotalTendersAmount(amount);
			tndrCntlStDto.setId(tndrtCntlStId);
			tndrCntlStDto.newEntity();
		}
		
		
	}
	/**
	 * Builds a CM_PAYSTG request with tender-level fields on the root and payment-level fields in
	 * a nested Payments element. It executes the request only if the transmission was not already
	 * staged.
	 */
	private void uploadInOtherStagetables(){
		logger.info("<<< Upload in  pay tender Control  started>>>>");
		Currency_Id cur=new Currency_Id("INR");
		// The amount is rebuilt from amt's string under the fixed currency code INR; for example,
		// 1500.00 becomes Money("1500.00", INR).
		Money m=new Money(amt.toString(), cur);
		Document request = DocumentHelper.createDocument();
		Element root=request.addElement("CM_PAYSTG");
		root.addElement("ExternalBatchId").addText(extBatchId);
		root.addElement("ExtRefId").addText(extRefId);
		root.addElement("ExternalSourceId").addText(extSrcId);
		root.addElement("ExternalTransmitId").addText(extTransmitId);
		root.addElement("PayTndrStgFlg").addText("10");
		root.addElement("TndrAmt").addText(m.getAmount().toString());
		// accountDt is dereferenced here, so it must be set even though the validation above does
		// not check it.
		root.addElement("AccontingDT").addText(accountDt.toString());
		root.addElement("TndrTyp").addText(tenderType);
		root.addElement("AcctId").addText(custId);
		root.addElement("MICRCODE").addText(micrId);
		root.addElement("NameOnPayment").addText(name);
		root.addElement("ChkNbr").addText(checkNum);
		Element payments=root.addElement("Payments");
		payments.addElement("ExternalBatchId").addText(extBatchId);
		payments.addElement("ExtRefId").addText(extRefId);
		payments.addElement("ExternalSourceId").addText(extSrcId);
		payments.addElement("ExternalTransmitId").addText(extTransmitId);
		payments.addElement("AcctId").addText(custId);
		payments.addElement("PayAmt").addText(m.getAmount().toString());
		payments.addElement("MatchTypCode").addText(matchType);
		payments.addElement("MatchVal").addText(matchVal);
		
		// The request is built in both branches but is dispatched only on a first upload; a repeat
		// transmission just logs.
		if(!flag){
			Document result = BusinessServiceDispatcher.execute(request);
			
			logger.info(result.asXML());
			logger.info("External payment Upload is Success Fully finished.");	
		}else{
			logger.info("External payment Upload is already present.");
		}
		
	}

		
	/**
	 * Normalises a header string: null, "?" or "" all come back as "", and any other value is
	 * returned unchanged, so callers can trim without a null check.
	 */
	public String checkNull(String str){
			
			if(str == null || str.equalsIgnoreCase("?") || str.equals("")){
				
				str = "";

			}
			return str;
	}



		
	
}
