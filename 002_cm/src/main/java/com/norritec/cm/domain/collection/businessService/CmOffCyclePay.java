/*
 * Pays off-cycle bills chosen on a page, then hands the new payment event id and the report
 * location back to read(). change() walks the OFFBILL_DETAILS rows. On the first row with PAY_SW
 * set, it checks the user's single tender control, creates the payment event and loads its
 * payment; chkFlag then stops that block from running again. For each selected row it writes
 * characteristics on the bill and the payment, then merges that bill's ci_ft current-amount sums
 * into one "saId-amount" string per SA. setPaymentSeg parses those strings and passes amount and
 * saIdNew through instance fields to setPaymentSegInDataBase, which adds a rounded segment and
 * freezes the payment.
 */
package com.norritec.cm.domain.collection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.report.reportOption.ReportOption;
import com.norritec.base.domain.security.user.User;
import com.norritec.ccb.api.lookup.ActionFlagLookup;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.PaymentCharacteristic_DTO;
import com.norritec.ccb.domain.payment.payment.entity.PaymentCharacteristic_Id;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters_Impl;
import com.norritec.ccb.domain.payment.payment.entity.PaymentSegment_DTO;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.cm.domain.collection.businessComp.CmCreatePaymentEvent;
import com.norritec.cm.domain.collection.businessComp.CmCreatePaymentEvent_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Pays the selected off-cycle bills. The first bill with PAY_SW set creates one payment event.
 * Every selected bill is tagged with that event. Current amounts from ci_ft are summed per SA
 * across the selected bills. One payment segment per SA is added and the payment is frozen. The
 * results reach read() through tempRoot.
 */
public class CmOffCyclePay extends CmOffCyclePay_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmOffCyclePay.class);

	/*
	 * this is for transport the read data to another function
	 */
	DataElement tempRoot = null;

	/**
	 * read() returns whatever change() last stored in tempRoot. It returns null before
	 * any change() has run on this instance.
	 */
	DataElement root = null;
	/**
	 * Replaced by the page's list at the start of change(); the initial empty list is not read.
	 */
	ItemList offBillList = new ItemList();
	String pevtId;
	/**
	 * Turns TRUE once the payment for the new event is found; nothing in this class sets it back,
	 * so later rows and later change() calls on the same instance skip event creation.
	 */
	Bool chkFlag = Bool.FALSE;
	/**
	 * Holds the Payment entity, not an id; the characteristic, the segments and the freeze all act
	 * on it.
	 */
	Payment payId;
	private String server;
	private String folder;
	PaymentEvent pe;	
	Money payAmt;
	String accountId;	
	String saTypeId;
	/**
	 * Shared with setPaymentSegInDataBase: setPaymentSeg writes the current SA's amount here
	 * before each call. The local of the same name in change() hides this field there.
	 */
	String amount = null;
	/**
	 * Set by setPaymentSeg to the SA of the entry being processed, then read by
	 * setPaymentSegInDataBase for the segment.
	 */
	ServiceAgreement_Id saIdNew = null;
	ServiceAgreement_Id etblSaId = null;
	ArrayList<String> tempSaId = new ArrayList<String>();
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		root = new DataElement();
		// The element built on the previous line is replaced at once, and the header argument is
		// not used.
		root = tempRoot;
		return root;
	}

	@Override
	protected void change(DataElement item) throws ApplicationError {

		logger.debug("In NonEnergy_CmOffCyclePay@change --- START-- " + getSystemDateTime());
		List<String> listData = null;				
		String[] strObj =null;
		listData = new ArrayList<String>();
		String saId = null;
		String amount = null;
		int count = 0;
		boolean addFlag = true;
		BigDecimal totalAmount = BigDecimal.ZERO;
		
		logger.debug("In change of Create MR and adjustments");
		// Header and tender values come from the page element; payAmt and amtTendered are passed
		// to the event creation as strings.
		accountId = item.get(STRUCTURE.ACCT_ID);
		payAmt = item.get(STRUCTURE.PAY_AMT);
		Money amtTendered = item.get(STRUCTURE.AMT_TENDERED);
		String tenderType = item.get(STRUCTURE.TENDER_TYPE_CD);
		String chekNo = item.get(STRUCTURE.CHECK_NBR);
		String micr = item.get(STRUCTURE.MICR_ID);
		String bank = item.get(STRUCTURE.BANK_CD);
		Money totalCurAmt = Money.ZERO;
		LinkedHashMap<String, Money> bucketNoAmntMap = new LinkedHashMap<String, Money>();
		offBillList = item.getList(STRUCTURE.list_OFFBILL_DETAILS.name);
		// A missing list is reported through addError with offCycleBillIdRequired.
		if(offBillList == null)
			addError(MessageRepository.offCycleBillIdRequired());
		Iterator billIter = offBillList.iterator();
		while (billIter.hasNext()) {
			DataElement listBody = (DataElement) billIter.next();
			String billId = listBody.get(CmOffCyclePay_Gen.STRUCTURE.list_OFFBILL_DETAILS.BILL_ID);
			Bool paySw = listBody.get(CmOffCyclePay_Gen.STRUCTURE.list_OFFBILL_DETAILS.PAY_SW);		
			// Rows without PAY_SW set are skipped, but they still advance count.
			if(paySw.isTrue()){
				// chkFlag limits event creation to the first selected row; later rows reuse pe and
				// payId.
				if(paySw.isTrue() && chkFlag.isFalse()){
					User user = getActiveContextUser();
					String useId = user.getId().getIdValue().trim();
					// Looks for the current user's tender controls with staging status '10'; each
					// list() call below runs the query again.
					Query<TenderControl> getQuery = this.createQuery("from TenderControl tc where tc.userId=:userId and tc.tenderControlStagingStatus='10'");
					getQuery.bindId("userId", (StringId) user.getId());
					// Zero matches, one match and more than one match each take a different
					// branch; only exactly one match can create the event.
					if (getQuery.list().size() == 0)
						addError(MessageRepository.tenderControlOpenChek());
					else if (getQuery.list().size() <= 1) {
						List<TenderControl> ListOfDatas = getQuery.list();
						for (TenderControl ListOfData : ListOfDatas) {
							Date creDate = ListOfData.getCreationDateTime().getDate();
							// The tender control must have been created on the system date,
							// compared by date only.
							if (creDate.equals(this.getSystemDateTime().getDate())) {
								CmCreatePaymentEvent createPE = new CmCreatePaymentEvent_Impl();
								// Creates the event for the account using the first selected
								// bill's id; pevtId keeps its id for the payment lookup and for
								// read().
								pe = createPE.createPayment(accountId, payAmt.getAmount().toString(), tenderType,amtTendered.getAmount().toString(),"MNLD", bank, getSystemDateTime().getDate(),billId, chekNo, micr);
								pevtId = pe.getId().getIdValue();
							} else
								addError(MessageRepository.todaysTenderControlOpenChek());

						}
					} else
						addError(MessageRepository.moreThanOneTenderControlOpenChek());
					// Finds the payment attached to the new event and keeps the first row.
					Query<Payment> getPayId = createQuery("from Payment pm where pm.paymentEvent=:pevtId");
	                getPayId.bindId("pevtId", (StringId) new PaymentEvent_Id(pevtId));
	                if(getPayId.list().size()>0){
	                	Payment_Id paymId = getPayId.firstRow().getId();
	                	payId = paymId.getEntity();
	                	chkFlag = Bool.TRUE;
	                }else
	                	addError(MessageRepository.paymentEventIdRequired());
				}
				// Every selected row tags its bill with the event id and marks the payment, and
				// all of them use the same pe and payId.
				setBillCharValue(billId , pe.getId().getIdValue());
				setPayCharValue(payId.getId().getIdValue());
				Bill_Id billIdEnt = new Bill_Id(billId);
				// Returns one row per SA on this bill, because the grouping is by bill and SA;
				// only CSUM, the summed current amount, is used.
				PreparedStatement selectStatement = this.createPreparedStatement("select sa_id,sum(cur_amt) CSUM,sum(tot_amt) TSUM from ci_ft where bill_id=:billId group by bill_id,sa_id");
				selectStatement.bindId("billId", (StringId) billIdEnt);
				if(selectStatement.list().size()>0){
					List<SQLResultRow> SaIdsList = selectStatement.list();
					// The rows are taken and the statement is closed before the loop over them.
					selectStatement.close();	
					for(SQLResultRow sac : SaIdsList){
						String saIds = sac.getString("SA_ID");
						String totalCurAmtt = sac.getString("CSUM");
						// count is the row's position in the whole list, so this branch runs only
						// for the first row; the grouping gives distinct SAs within one bill, so
						// that row needs no merging.
						if (count == 0){
							listData.add(saIds + "-" + totalCurAmtt);
						}
						if (count >= 1) {		
							// merge the amount into an existing entry for the same SA, otherwise add a new entry
							addFlag = true;
							Iterator<?> iterator = listData.iterator();
							while (iterator.hasNext()) {
								String strData = (String) iterator.next();
								// A limit of 2 splits only at the first hyphen, so a negative
								// amount survives: "S1--5.00" gives "S1" and "-5.00".
								strObj =strData.split("-", 2);
								saId = strObj[0];
								amount = strObj[1];
								if (saId.equalsIgnoreCase(saIds)) {
									addFlag = false;
									// Example: listData holds "S1-100.50" and this bill has S1
									// with CSUM 20, so that entry is removed and "S1-120.50" is
									// added at the end. The break is needed because the list was
									// changed during iteration.
									listData.remove(saIds + "-" + amount);
									totalAmount = new BigDecimal(totalCurAmtt).add(new BigDecimal(amount));
									listData.add(saIds + "-" + totalAmount);
									break;
								}
							}
							// No entry exists for this SA yet, so it is appended with this bill's
							// sum.
							if (addFlag) {
								listData.add(saIds + "-" + totalCurAmtt);

							}
						}
					}
				}								
			}
			count++;
		}
		// Segments are written only after every row is merged, so each SA gets one segment for its
		// combined amount.
		setPaymentSeg(listData);
		// The report options RPFR and RPSV set the folder and the server; if neither appears, the
		// fields keep their earlier values.
		Query<ReportOption> roQry = createQuery("from ReportOption ro ");
		List<ReportOption> roList = roQry.list();
		if (roList.size() > 0) {
			for (ReportOption row : roList) {
				if (row.getDTO().getId().getIdValue().trim().equalsIgnoreCase("RPFR")) {
					folder =row.getValue().trim();
				} else if (row.getDTO().getId().getIdValue().trim().equalsIgnoreCase("RPSV")) {
					server = row.getValue().trim();
				}
			}
		}
		
		/*
		 * Should be done at end to transport the read data to the function
		 */
		tempRoot = new DataElement();
		// read() on this instance returns the values from its most recent change().
		tempRoot.put(STRUCTURE.PAY_EVENT_ID, pevtId);
		tempRoot.put(STRUCTURE.RPRT_SRVR, server);
		tempRoot.put(STRUCTURE.RPRT_FLDR, folder);
		logger.info(" In NonEnergy_CmOffCyclePay@Change ---- END---"+ getSystemDateTime());
	}
	/**
	 * Adds a bill characteristic of type PECHAR, with sequence ten, holding the event id. The type
	 * lookup sits outside the try; failures while building or adding the entity are logged at info
	 * level and not rethrown.
	 */
	private void setBillCharValue(String billId, String peId) {
		logger.info("In NonEnergy_CmOffCyclePay@@setBillCharValue--- START--"+ getSystemDateTime());
		CharacteristicType characteristicType = new CharacteristicType_Id(
                "PECHAR").getEntity();
		try {
        BillCharacteristic_Id bllCharId = new BillCharacteristic_Id(characteristicType.getId(), new Bill_Id(billId), BigInteger.TEN);
        BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();
        bllCharDto.setId(bllCharId);
        bllCharDto.setAdhocCharacteristicValue(peId);
        bllCharDto.newEntity();
		logger.info("In NonEnergy@setBillCharValue--- END--"+ getSystemDateTime());        
		}
		catch(Exception e)
		{
			logger.info("Exception>>>>>>"+e);
		}
	}
	/**
	 * Follows the same pattern for the payment: characteristic type PAYNE, sequence one, value
	 * "YES", written once per selected row with the same key.
	 */
	private void setPayCharValue(String payId) {
		logger.info("In NonEnergy_CmOffCyclePay@@setPayCharValue--- START--"+ getSystemDateTime());
		CharacteristicType characteristicType = new CharacteristicType_Id(
                "PAYNE").getEntity();
		try
		{
		PaymentCharacteristic_Id payCharId = new PaymentCharacteristic_Id(new Payment_Id(payId), characteristicType.getId(), BigInteger.ONE);
        PaymentCharacteristic_DTO payCharDto = new PaymentCharacteristic_DTO();
        payCharDto.setId(payCharId);
        payCharDto.setAdhocCharacteristicValue("YES");
        payCharDto.newEntity();
		logger.info("In NonEnergy_CmOffCyclePay@@setPayCharValue--- END--"+ getSystemDateTime());
		}
		catch(Exception e)
		{
			logger.info("Exception>>>>>>"+e);
		}
	        
	}
	/**
	 * For each "saId-amount" entry, stores amount and saIdNew in fields and looks up the SA type,
	 * then writes a segment only when the amount is above zero.
	 */
	private void setPaymentSeg(List<String> listData) {

		logger.info("In NonEnergy_CmOffCyclePay@@setPaymentSeg --- START ---"+ getSystemDateTime());
		String[] strObj = null;
		String saId =null;
		for (String strData : listData) {
			strObj = strData.split("-", 2);
			saId = strObj[0];
			amount = strObj[1];
			saIdNew  = new ServiceAgreement_Id(saId);
				saTypeId = saIdNew.getEntity().getServiceAgreementType().getId().getSaType().trim();
			BigDecimal amt = new BigDecimal(amount.trim());
			if (amt.compareTo(BigDecimal.ZERO) > 0) {
				// For SA types ACD-NE and MT-S-NE, an amount written exactly as "0.01" is skipped;
				// the check is on the text, so "0.010" would still be written.
				if (saTypeId.equalsIgnoreCase("ACD-NE")	|| saTypeId.equalsIgnoreCase("MT-S-NE")) {
					if (amount.trim().equalsIgnoreCase("0.01")) {
						continue;					
					}
					setPaymentSegInDataBase();
				} else {
					setPaymentSegInDataBase();
				}
			}
		}
		logger.info("In NonEnergy_CmOffCyclePay@@setPaymentSeg --- END ---"+ getSystemDateTime());
	}
	/**
	 * Uses the amount and saIdNew fields left by setPaymentSeg, so it must only be called from
	 * there, after those fields are set.
	 */
	private void setPaymentSegInDataBase() {
		logger.info("In NonEnergy_CmOffCyclePay@@setPaymentSegInDataBase --- START ---"+ getSystemDateTime());
		
		PaymentSegment_DTO segment_DTO = new PaymentSegment_DTO();
		segment_DTO.setServiceAgreementId(saIdNew);
		// Rounds to whole units, half up, in INR: "120.50" becomes 121 and "99.49" becomes 99.
		segment_DTO.setPaySegmentAmount(new Money(new BigDecimal(amount).setScale(0, BigDecimal.ROUND_HALF_UP), new Currency_Id("INR")));
		segment_DTO.setPaymentId(payId.getId());	
		segment_DTO.setCurrencyId(new Currency_Id("INR"));		
		// The segment is added to the payment held in payId, the one found for the new event.
		payId.getSegments().add(segment_DTO);
		
		PaymentOnlineDriverParameters payOnlineDriverParameters = new PaymentOnlineDriverParameters_Impl();
		payOnlineDriverParameters.setPayment(payId);
		// Freezes the payment after each added segment, with the distribution and extract dates
		// both set to the system date.
		payOnlineDriverParameters.setPaymentAction(ActionFlagLookup.constants.FREEZE);
		payOnlineDriverParameters.setScheduledDistributionDate(getSystemDateTime().getDate());
		payOnlineDriverParameters.setScheduledExtractDate(getSystemDateTime().getDate());
		payId.freezePayment(payOnlineDriverParameters);
		logger.info("In NonEnergy_CmOffCyclePay@@setPaymentSegInDataBase --- END ---"+ getSystemDateTime());
	}
	
}
