/*
 * Rejects completion of a field activity whose uploaded read date is earlier than a BR2 read date
 * linked to the latest qualifying bill of the related account. The check runs only for activity
 * types matching one of two constants. invoke takes the newest non-canceled service agreement on
 * the activity's service point and uses its account. getRecentBillNew then picks that account's
 * latest qualifying bill, and getBrReadDate reads the BR2 date for it. getFaReadDate supplies the
 * activity's own read date, and an error is added only when both dates exist and the BR2 date is
 * later. setFieldActivity must be called before invoke, since every step starts from the stored
 * activity.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityStepUpload;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityStepUpload_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUpload;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUploadFieldActivityStepUploads;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUpload_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.fieldwork.common.CmFieldWorkConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmReadValidationAtFA_Impl extends CmReadValidationAtFA_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot {
	
	/**
	 * Set by setFieldActivity; invoke dereferences it without a null check, so it has to be set
	 * before invoke runs.
	 */
	public FieldActivity fieldActivity = null;
	/**
	 * Holds the BR2 date compared at the end of invoke; it is assigned only when a bill id is
	 * found and otherwise keeps whatever value it already had.
	 */
	Date brReadDate = null;
	Date faReadDate = null;
	ServicePoint sp = null;
	Account account = null;
	FieldActivityUpload_Id faupId = null;
	FieldActivityStepUpload_Id faStUpID = null;
	private static final Logger	logger	= LoggerFactory.getLogger(CmReadValidationAtFA_Impl.class);
	
	/**
	 * @param paramFieldActivity
	 *            the fieldActivity to set
	 */
	public void setFieldActivity(FieldActivity paramFieldActivity) {
		this.fieldActivity = paramFieldActivity;
	}
	
	/**
	 * Validates that the FA read date is not before the BR2 read date of the
	 * most recent bill of the account linked to the FA's service point.
	 */
	public void invoke() {
		logger.info(" **********inside invoke  CmReadValidationAtFA_Impl******");
		FieldActivity_Id faId = fieldActivity.getId();
		logger.info(" faId******" + faId);
		// The type id is trimmed and compared ignoring case, so padded or lower-case ids still
		// match the two constants; any other type leaves invoke without checks.
		String faType = fieldActivity.getFieldActivityType().getId().getIdValue().trim();
		logger.info(" faType******" + faType);
		if (faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_MTRREP.toString()) || faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_UPDCO.toString())) {
			sp = this.fieldActivity.getServicePoint();
			logger.info("***sp******** "+ sp);
			// Without a service point the bill lookup is skipped, but the FA read date below is
			// still fetched.
			if (notNull(sp)) {
				// HQL selects service agreements linked through ServiceAgreementServicePoint to
				// this activity's service point, excluding canceled ones; both the activity id and
				// its service point id are bound in the subquery.
				Query<QueryResultRow> saQry = createQuery("from ServiceAgreement sa where sa.id in (select sasp.serviceAgreement.id \t"
						 + "from ServiceAgreementServicePoint sasp, FieldActivity fa   \t"
						+ "where sasp.servicePoint=fa.servicePoint"
						  + "\tand fa.id=:fieldActivity "
						 + "  and sasp.servicePoint=:servicePoint) " 
						 + " and sa.status !=:saststus ");
				saQry.bindId("fieldActivity", fieldActivity.getId());
				saQry.bindId("servicePoint", sp.getId());
				saQry.bindLookup("saststus", ServiceAgreementStatusLookup.constants.CANCELED);
				saQry.addResult("serviceAgreementId", "sa.id");
				saQry.addResult("startDate", "sa.startDate");
				// Descending start date puts the most recently started agreement first and only
				// that row is used, e.g. agreements starting on day 10 and day 40 yield the day-40
				// one.
				saQry.orderBy("startDate",-1);
				// firstRow is evaluated once for the null test and again to read the row.
				if(notNull(saQry.firstRow())) {
					QueryResultRow resultRow = saQry.firstRow();
					ServiceAgreement_Id saId = (ServiceAgreement_Id) resultRow.get("serviceAgreementId");
					ServiceAgreement sa = saId.getEntity();
					logger.info("***--- saId  ---***"+ saId);
					if (notNull(sa)) {
						this.account = sa.getAccount();
						logger.info("***--- account  ---***"+ account);
						if(notNull(this.account)) {
							Bill_Id billId = getRecentBillNew(this.account);
							logger.info("***--- billId  ---***"+ billId);
							// When no qualifying bill exists no BR2 date is looked up.
							if (!isNull(billId)) {
								brReadDate = getBrReadDate(billId);
							}
							logger.info("***--- brReadDate fetched ---***"+ brReadDate);
						}
					}
				}
			}
			faReadDate = getFaReadDate(faId);
			logger.info("***--- faReadDate fetched ---***"+ faReadDate);
			// If either date is missing the activity passes. isAfter is strict, so equal dates are
			// accepted: BR2 on day 5 with an FA read on day 5 passes, while an FA read on day 4
			// adds the error.
			if (notNull(brReadDate) && notNull(faReadDate)) {
				if (brReadDate.isAfter(faReadDate)) {
					addError(MessageRepository.invalid(" FA Read/date should be greater than BR2 date"));
				} 
			}
		}
	}
	
	/**
	 * Returns the BR2 Meter Reading Date
	 *
	 * @param billId
	 * @return
	 */
	private Date getBrReadDate(Bill_Id billId) {
		logger.info("*** getBrReadDate ***");
		StringBuilder getBrReadDate = new StringBuilder();
		// Native SQL joins CM_BREV_MR, CM_BREV and CM_BREV_BILLS on BR_ID for this bill, keeping
		// type 'BR2' with status '50'; ordering by COMPLETION_DTTM descending makes firstRow the
		// read date of the most recently completed one.
		getBrReadDate.append("SELECT A.READ_DT FROM CM_BREV_MR A, CM_BREV B, CM_BREV_BILLS C WHERE A.BR_ID = B.BR_ID AND A.BR_ID = C.BR_ID AND C.BILL_ID = :billId AND B.BR_TYPE_FLG = 'BR2' AND B.BR_STATUS_FLG = '50' ORDER BY B.COMPLETION_DTTM DESC ");
		PreparedStatement preparedStatement = createPreparedStatement(getBrReadDate.toString());
		preparedStatement.bindId("billId", billId);
		Date dt = null;
		// Returns null when no row matches.
		if(!isNull(preparedStatement.firstRow())) {
			SQLResultRow row = preparedStatement.firstRow();
			dt = row.getDate("READ_DT");
			logger.info("*** getBrReadDate = " + dt);
		}
		return dt;
	}
	
	/**
	 * Returns the read date of the first FA step upload
	 *
	 * @param faId
	 * @return
	 */
	private Date getFaReadDate(FieldActivity_Id faId) {
		Date faReadDate = null;
		// The upload is looked up with the activity's own id, so an activity with no upload yields
		// null.
		FieldActivityUpload fieldActivityUpload = new FieldActivityUpload_Id(faId).getEntity();
		if (isNull(fieldActivityUpload)) {
			return faReadDate;
		}
		FieldActivityUploadFieldActivityStepUploads fieldActivityStepUploads = fieldActivityUpload.getFieldActivityStepUploads();
		Iterator<FieldActivityStepUpload> iterator = fieldActivityStepUploads.iterator();
		// Only the first step upload the iterator yields is read; any further steps are ignored.
		if (iterator.hasNext()) {
			FieldActivityStepUpload fieldActivityStepUpload = iterator.next();
			// A step with a null id leaves the result null; otherwise its read date-time is
			// reduced to a date.
			if(!fieldActivityStepUpload.getId().isNull()) {
				faReadDate = fieldActivityStepUpload.getReadDateTime().getDate();
				logger.info("*** faReadDate = " + faReadDate);
			}
		}	
		return faReadDate;
	}
	
	/**
	 * Returns the most recent Bill which is Complete, has Frozen segments and has Bill basis Characteristic value as
	 * 'AV' or 'OK'
	 * 
	 * @param account
	 * @return
	 */
	private Bill_Id getRecentBillNew(Account account) {
		Bill_Id billId = null;
		Bill_Id latestBill = null;
		CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");
		// HQL joins bill, bill segment and bill characteristic: the bill must be COMPLETE, have a
		// FROZEN segment, and carry characteristic BILBASIS with value OK or AV. A bill with
		// several frozen segments gives several rows, but they carry the same bill id.
		Query<QueryResultRow> getLatestBillId = createQuery("FROM Bill bill, BillSegment bseg, "
				+ "BillCharacteristic bc " + "where bill.account= :acct AND bill.billStatus = :status "
				+ "AND bseg.billId = bill.id AND bseg.billSegmentStatus = :bsegStatus "
				+ "AND bill.id = bc.id.bill AND bc.id.characteristicType = :bchar " 
				+ "AND bc.characteristicValue in (:cv1,:cv2) ");
		getLatestBillId.bindEntity("acct", account);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		getLatestBillId.bindEntity("bchar", charId.getEntity());
		getLatestBillId.bindStringProperty("cv1", BillCharacteristic.properties.characteristicValue, "OK");
		getLatestBillId.bindStringProperty("cv2", BillCharacteristic.properties.characteristicValue, "AV");
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("bsegid", "bseg.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		// Descending creation time makes firstRow the newest matching bill; with no match both ids
		// stay null and null is returned.
		getLatestBillId.orderBy("creationDateTime", -1);
		if (!isNull(getLatestBillId.firstRow())) {
			QueryResultRow row = getLatestBillId.firstRow();
			billId = (Bill_Id) row.get("billid");
			latestBill = billId;
		}
		logger.info("***----latestBillOkId fetched ---***"+ latestBill);
		return latestBill;
	}
}
