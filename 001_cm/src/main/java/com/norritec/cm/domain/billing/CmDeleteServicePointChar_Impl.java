/*
 * Runs at bill completion for the bill's account. It finds a service point on the account's
 * agreements of the configured service type, then decides whether to replace that point's
 * temporary disconnection characteristics with a TD flag and an identification date. Three facts,
 * gathered in order, drive the decision: the current temporary disconnection status value, whether
 * any register read on the point has a start reading that differs from its end reading, and
 * whether the first bill row in creation-time order has an off-cycle generator id. Instance fields
 * carry the state between these steps.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;

import java.util.List;

public class CmDeleteServicePointChar_Impl extends CmDeleteServicePointChar_Gen implements CustomerClassBillCompletionAlgorithmSpot {

	/**
	 * Set by the last service point visited in the loops of invoke; every later step acts on this
	 * one point.
	 */
	private ServicePoint sp;
	private Account acc;
	private int endRead;
	private int startRead;
	/**
	 * Becomes true at the first register read whose start and end readings differ, in either
	 * direction.
	 */
	private boolean endReadGreaterThanStartRead;
	private BillData bd;
	/**
	 * Holds the trimmed value of the last temporary disconnection status characteristic found.
	 */
	private String tdStatus;
	private ServicePointCharacteristics spChars;

	@Override
	public Bool getAllowBillReopen() {
		// Always returns null; no reopen value is supplied.
		return null;
	}

	@Override
	public BillData getBillData() {
		return bd;
	}

	@Override
	public void setAccountingDate(Date accountingDate) {
	}

	@Override
	public void setBillData(BillData billData) {
		this.bd = billData;
	}

	@Override
	public void setBillDate(Date billDate) {
	}

	@Override
	public void setCurrency(Currency currency) {
	}

	@Override
	public void invoke() {
		boolean offCycleGenFlag = false;
		// The account comes from the bill DTO held in bd, so setBillData must be called before
		// invoke.
		acc = bd.getBillDTO().getAccountId().getEntity();

		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", acc);

		List<ServiceAgreement> saList = saQry.list();

		for (ServiceAgreement sas : saList) {

			// Both ids are trimmed and compared without case, so " e " matches "E".
			if (sas.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase(getUtilitySAServiceType().getId().getIdValue().trim())) {
				ServiceAgreementServicePoints sasps = sas.getServicePoints();

				for (ServiceAgreementServicePoint sasp : sasps) {
					sp = sasp.getServicePoint();

				}
			}
		}
		// Nothing happens when no agreement of the configured service type has a service point.
		if (notNull(sp)) {
			spChars = sp.getCharacteristics();
			for (ServicePointCharacteristic spChar : spChars) {
				// If several characteristics of this type exist, the one visited last sets
				// tdStatus.
				if (spChar.fetchIdCharacteristicType().getId().getIdValue().equalsIgnoreCase(getTempDisconnectionStatusCharType().getId().getIdValue().trim())) {
					tdStatus = spChar.getCharacteristicValue().trim();
				}
			}

			Query<BillSegmentRegisterRead> bsrrQry = createQuery("from BillSegmentRegisterRead bsrr where bsrr.id.servicePointIdString=:spId");
			bsrrQry.bindId("spId", sp.getId());

			List<BillSegmentRegisterRead> bsrrList = bsrrQry.list();

			for (BillSegmentRegisterRead bsrr : bsrrList) {

				// For example, a start and end of 1200 and 1200 leave the flag false and the scan
				// goes on, while 1200 and 1235 set the flag and stop the scan.
				startRead = bsrr.getStartRegisterReading().intValue();
				endRead = bsrr.getEndRegisterReading().intValue();

				if (startRead != endRead) {
					endReadGreaterThanStartRead = true;
					break;
				}
			}
			
			Query<Bill> billQuery=createQuery("from Bill bll where bll.account=:acct ");
			billQuery.bindEntity("acct", acc);
			// Only two columns are selected, so the row read below is a QueryResultRow rather than
			// a Bill.
			billQuery.addResult("offCycleGenId", "bll.offCycleBillGeneratorId");
			billQuery.addResult("createDateTime", "bll.creationDateTime");			
			billQuery.orderBy("createDateTime",-1);
			// An account with no bills leaves offCycleGenFlag false.
			if(billQuery.list().size()>0){
				QueryResultRow resultRow=(QueryResultRow) billQuery.firstRow();
					if(resultRow.get("offCycleGenId")!=null){
						offCycleGenFlag=true;
					}
			}
			if (notNull(tdStatus)) {
				if (!offCycleGenFlag) { 
					// The update needs all three conditions: a status of exactly Y
					// (case-sensitive), no off-cycle id on that bill row, and a reading that
					// changed.
					if (tdStatus.equals("Y") && endReadGreaterThanStartRead) {
						ServicePointCharacteristic tempDisconStatus=null;
						ServicePointCharacteristic tempDisconStatusDate=null;
						ServicePointCharacteristics spChars = sp.getCharacteristics();
						
						for(ServicePointCharacteristic spChar : spChars){
							if(spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getTempDisconnectionStatusCharType().getId().getIdValue().trim())){
								tempDisconStatus=spChar;
							}
							if(spChar.fetchIdCharacteristicType().getId().getIdValue().equalsIgnoreCase(getTempDisconnectionDateCharType().getId().getIdValue().trim())){
								tempDisconStatusDate=spChar;
							}
							}
						// The null checks cover points that lack either characteristic; both are
						// removed before the new ones are added.
						if(tempDisconStatus!=null)
						{
							spChars.remove(tempDisconStatus);
						}
						if(tempDisconStatusDate!=null)
							{
								spChars.remove(tempDisconStatusDate);
							}

						// Formats the date as a two-digit day, a two-digit month and a four-digit
						// year for the text value of the date characteristic.
						DateFormat df= new DateFormat("dd-MM-yyyy");

						// The system date is the effective date, so the flag and the date
						// characteristic share the same key date.
						ServicePointCharacteristic_Id spTDFlag = new ServicePointCharacteristic_Id(sp, getTDDisturbedFlagCharType(), getSystemDateTime().getDate());

						ServicePointCharacteristic_DTO spCharDtoFlag = new ServicePointCharacteristic_DTO();

						spCharDtoFlag.setId(spTDFlag);
						spCharDtoFlag.setCharacteristicValue("Y");
						
						// Each new characteristic is created and saved on its own, the flag first
						// and then the date.
						spCharDtoFlag.newEntity();
						saveChanges();
						
						ServicePointCharacteristic_Id spTDDate = new ServicePointCharacteristic_Id(sp, getTDDisturbedIdentificationDateCharType(), getSystemDateTime().getDate());

						ServicePointCharacteristic_DTO spCharDtoDate = new ServicePointCharacteristic_DTO();

						spCharDtoDate.setId(spTDDate);
						// The date characteristic stores the formatted system date as ad hoc text.
						spCharDtoDate.setAdhocCharacteristicValue(getSystemDateTime().getDate().toString(df));
						spCharDtoDate.getAdhocCharacteristicValue();
						spCharDtoDate.newEntity();
						saveChanges();						
					}
				}
			}
		}

	}
}
