package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.MeterReadRemarkStatusLookup;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

// This is a single file read business service; This service is used to display and update a selected record.
public class Cm_MrDtls extends Cm_MrDtls_Gen {

	DataElement root = null;

	/**
	 * One value per instance of this service; read returns whatever the most recent change call
	 * on this instance left here, and null before any change has run.
	 */
	DataElement tempRoot = null; // This is to hold read details, till save action takes place

	Map<BigInteger, RegisterRead> regReadMap = new TreeMap<BigInteger, RegisterRead>();

	Time tm = null;

	// This method gives record details to display
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		// This is added to clear data from previous to avoid duplicate rows
		root = new DataElement();
		// This is assigned after all items are executed after change action
		root = tempRoot;
		return root;
	}

	// This method is used for performing updates and validations
	@Override
	protected void change(DataElement item) throws ApplicationError {

		// Declare variables to hold kwh and kvah read values
		BigDecimal kwhReading = null, kvahReading = null;
		BigDecimal prevkwhReading = null, prevkvahReading = null;
		String readerRemark = "";
		String validationOutput = null;

		// Variables for critical read remarks and reason
		String validationReasonCrtRD = null;
		String validationuomCrtRD = null;
		String validationReasonremarkCrtRD = null;
		String validationReasonDateCrtRD = null;

		// Declare maps to hold results from validations
		Map<String, String> validationMapRead = new HashMap<String, String>();
		Map<String, String> validationMapRemark = new HashMap<String, String>();
		;
		Map<String, String> validationMapDt = new HashMap<String, String>();
		;

		// check if a read source code is present
		tempRoot = new DataElement();
		if (!isNullOrEmpty(item.get(STRUCTURE.MR_SOURCE_CD))) {
			// Read source code is present; Go for validations
			tm = new MeterRead_Id(item.get(STRUCTURE.MR_ID)).getEntity().getReadDateTime().getTime();
			// new DateTime(dateValue, timevalue)
			DateTime dttmObject = new DateTime(item.get(STRUCTURE.READ_DT), tm);
			// Built up front from the item, then sent to the business object dispatcher as an
			// UPDATE in either outcome below.
			Document request = DocumentHelper.createDocument();
			Element meterRead = request.addElement("CI_AddMeterRead");
			meterRead.addElement("meterReadId").addText(item.get(STRUCTURE.MR_ID));
			meterRead.addElement("meterConfigurationId").addText(item.get(STRUCTURE.MTR_CONFIG_ID));
			meterRead.addElement("useOnBill").addText(item.get(STRUCTURE.USE_ON_BILL_SW).toString());
			meterRead.addElement("readDateTime").addText(dttmObject.toString());

			ItemList<DataElement> readRemarkList = (ItemList<DataElement>) item.getList(STRUCTURE.list_CM_REM_LIST.name);
			ItemList<DataElement> regList = (ItemList<DataElement>) item.getList(STRUCTURE.list_CM_REG_LIST.name);

			Iterator iter = readRemarkList.iterator();
			while (iter.hasNext()) {
				DataElement listBody = (DataElement) iter.next();
				Element elementRemark = meterRead.addElement("remark");
				elementRemark.addElement("readerRemark").addText(listBody.get(STRUCTURE.list_CM_REM_LIST.READER_REM_CD));
				// Only the last remark in the list is kept for validation and for the ci_mr_rem
				// update; with an empty list it stays as the empty string.
				readerRemark = listBody.get(STRUCTURE.list_CM_REM_LIST.READER_REM_CD);
			}

			Iterator iter1 = regList.iterator();
			while (iter1.hasNext()) {
				DataElement listBody = (DataElement) iter1.next();
				Element elementRegister = meterRead.addElement("register");
				elementRegister.addElement("registerId").addText(listBody.get(STRUCTURE.list_CM_REG_LIST.REG_ID).toString());
				elementRegister.addElement("registerReadId").addText(listBody.get(STRUCTURE.list_CM_REG_LIST.REG_READ_ID).toString());
				elementRegister.addElement("readSequence").addText(listBody.get(STRUCTURE.list_CM_REG_LIST.READ_SEQ).toString());
				elementRegister.addElement("registerReading").addText(listBody.get(STRUCTURE.list_CM_REG_LIST.REG_READING).toString());
				elementRegister.addElement("readType")
						.addText((listBody.get(STRUCTURE.list_CM_REG_LIST.READ_TYPE_FLG)).toString());
				// Case-insensitive match; only kwh and kvah registers feed the read validation,
				// the last register of each unit wins, and a missing unit leaves its reading null.
				if (listBody.get(STRUCTURE.list_CM_REG_LIST.UOM_CD).toString().equalsIgnoreCase("kwh")) {
					kwhReading = new BigDecimal(listBody.get(STRUCTURE.list_CM_REG_LIST.REG_READING).toString());
				} else if (listBody.get(STRUCTURE.list_CM_REG_LIST.UOM_CD).toString().equalsIgnoreCase("kvah")) {
					kvahReading = new BigDecimal(listBody.get(STRUCTURE.list_CM_REG_LIST.REG_READING).toString());
				}

			}
			// Start the validation process

			CmCommonUtilsPreAdt commutil = new CmCommonUtilsPreAdt();
			// First validate the previous and current remark
			validationMapRemark = commutil.currentPreviousRemarksValidations(
					new MeterRead_Id(item.get(STRUCTURE.MR_ID)), readerRemark);
			// Now validate reads. Before that get previous read values so that they can be used for validations
			prevkwhReading = (BigDecimal) (((getPrevKWhKVahRead(new MeterRead_Id(
					item.get(STRUCTURE.MR_ID)))).get("KWHReading")));
			// The previous read's values are looked up under the keys KWHReading and KVAHReading,
			// which must match the keys getRegisterReadValues fills.
			prevkvahReading = (BigDecimal) getPrevKWhKVahRead(new MeterRead_Id(item.get(STRUCTURE.MR_ID))).get(
					"KVAHReading");

			validationMapRead = commutil.currentPreviousReadsValidations(
					new MeterRead_Id(item.get(STRUCTURE.MR_ID)), kwhReading, kvahReading, prevkwhReading,
					prevkvahReading, readerRemark);
			// Last phase of validation: date check validation
			// Get account from meter read Id on which validation needs to be carried
			Account_Id acctId = commutil.getAccountIdfromMrId(new MeterRead_Id(item.get(STRUCTURE.MR_ID)));
			// Fetch bill cycle id from account
			String binderId = acctId.getEntity().getBillCycleId().getIdValue().trim();

			validationMapDt = commutil.getDateCheck(binderId, getSystemDateTime(), acctId, new MeterRead_Id(
					item.get(STRUCTURE.MR_ID)).getEntity().getReadDateTime(), new MeterRead_Id(
					item.get(STRUCTURE.MR_ID)).getEntity());
			// Based on the collective outputs of the remark, read and date validations, save the remark and the
			// pre-audit result
			if (notNull(validationMapRemark.get("PASS")) && notNull(validationMapRead.get("PASS"))
					&& notNull(validationMapDt.get("PASS"))) {
				// if all validations passed, update the meter read
				try {

					// The remark update and the meter read update share one
					// startChanges/saveChanges pair; an ApplicationError is only reported through
					// addError, and the pre-audit record is updated afterwards regardless.
					startChanges();
					MeterReaderRemark_Id readerRemarkId = new MeterReaderRemark_Id(readerRemark);

					// Update the reader remark of the meter read
					PreparedStatement preStmt = createPreparedStatement(" update ci_mr_rem set reader_rem_cd=:newRemark where mr_id=:mrIdfromUi ");
					preStmt.bindId("newRemark", readerRemarkId);
					preStmt.bindId("mrIdfromUi", new MeterRead_Id(item.get(STRUCTURE.MR_ID)));
					preStmt.executeUpdate();
					preStmt.close();

					Document result = BusinessObjectDispatcher.execute(request,
							BusinessObjectActionLookup.constants.UPDATE);
					meterRead = result.getRootElement();

					meterRead.valueOf("meterReadId");

					saveChanges();
				} catch (ApplicationError e) {
					ServerMessage sm = e.getServerMessage();
					addError(sm);
				}

				// Also update the pre-audit status in Cm_Chk_Pradt_Rd
				Query<CmChkPradtRd> preAuditRdQuery = createQuery(" from  CmChkPradtRd chkPrAdtRd where chkPrAdtRd.meterReadId=:mrId");
				preAuditRdQuery.bindStringProperty("mrId", CmChkPradtRd.properties.meterReadId, item.get(
						STRUCTURE.MR_ID).trim());
				// Only the first pre-audit row found for the meter read is marked.
				CmChkPradtRd_Id rdId = preAuditRdQuery.firstRow().getId();
				CmChkPradtRd rdEntity = rdId.getEntity();
				CmChkPradtRd_DTO prChkRdDTO = rdEntity.getDTO();
				prChkRdDTO.setPreAuditStatus(PreAuditStatusLookup.constants.PASSED);
				rdEntity.setDTO(prChkRdDTO);
				// Leaves tempRoot as an empty element, so a read after a validated change returns
				// no details.
				getReadDetailsFromItem(item);
			} else {
				// FAILD is the key spelling the validation maps use; it must match exactly.
				if (notNull(validationMapRemark.get("FAILD")))
					// Remark validation failed; keep its reason
					validationReasonremarkCrtRD = validationMapRemark.get("FAILD").toString();
				if (notNull(validationMapRead.get("FAILD")))
					validationReasonCrtRD = validationMapRead.get("FAILD").toString();
				if (notNull(validationMapDt.get("FAILD")))
					validationReasonDateCrtRD = validationMapDt.get("FAILD").toString();

				// Same persistence as the passing branch; the read is still saved when validation
				// fails, and only the pre-audit outcome differs.
				try {

					startChanges();
					MeterReaderRemark_Id readerRemarkId = new MeterReaderRemark_Id(readerRemark);

					// Update the reader remark of the meter read
					PreparedStatement preStmt = createPreparedStatement(" update ci_mr_rem set reader_rem_cd=:newRemark where mr_id=:mrIdfromUi ");
					preStmt.bindId("newRemark", readerRemarkId);
					preStmt.bindId("mrIdfromUi", new MeterRead_Id(item.get(STRUCTURE.MR_ID)));
					preStmt.executeUpdate();
					preStmt.close();

					Document result = BusinessObjectDispatcher.execute(request,
							BusinessObjectActionLookup.constants.UPDATE);
					meterRead = result.getRootElement();

					meterRead.valueOf("meterReadId");

					saveChanges();
				} catch (ApplicationError e) {
					ServerMessage sm = e.getServerMessage();
					addError(sm);
				}

				// Store the failure reasons in the pre-audit record of this meter read
				Query<CmChkPradtRd> preAuditRdQuery = createQuery(" from  CmChkPradtRd chkPrAdtRd where chkPrAdtRd.meterReadId=:mrId");
				preAuditRdQuery.bindStringProperty("mrId", CmChkPradtRd.properties.meterReadId, item.get(
						STRUCTURE.MR_ID).trim());
				CmChkPradtRd_Id rdId = preAuditRdQuery.firstRow().getId();
				CmChkPradtRd rdEntity = rdId.getEntity();
				CmChkPradtRd_DTO prChkRdDTO = rdEntity.getDTO();
				if (notNull(validationMapRemark.get("FAILD")))
					prChkRdDTO.setPreAdtCritRd(validationReasonremarkCrtRD);
				if (notNull(validationMapRead.get("FAILD"))) {
					// The UOM entry decides which critical field gets the read failure reason; a
					// value other than KWH or KVAH stores no read reason.
					if (validationMapRead.get("UOM").trim().equalsIgnoreCase("KWH"))
						prChkRdDTO.setPreAdtCritKwh(validationReasonCrtRD);
					if (validationMapRead.get("UOM").trim().equalsIgnoreCase("KVAH"))
						prChkRdDTO.setPreAdtCritKvah(validationReasonCrtRD);
				}

				if (notNull(validationMapDt.get("FAILD")))
					prChkRdDTO.setDtFailureCrt(validationReasonDateCrtRD);
				rdEntity.setDTO(prChkRdDTO);

				getReadDetailsFromItem(item);

			}
		} else
			// No read source code; only load the read details without validations
			getReadDetails(item);

	}

	/**
	 * Fills tempRoot with the stored source, date, configuration, bill flag, remarks and registers
	 * of the meter read, with no validation.
	 */
	public void getReadDetails(DataElement itm) {
		String mrId = itm.get(STRUCTURE.MR_ID);
		MeterRead_Id mr = new MeterRead_Id(mrId);

		ItemList<DataElement> remarkList = tempRoot.newList(STRUCTURE.list_CM_REM_LIST.name);
		ItemList<DataElement> registerList = tempRoot.newList(STRUCTURE.list_CM_REG_LIST.name);

		DataElement remarkElement = null;
		DataElement registerElement = null;

		tempRoot.put(STRUCTURE.MR_SOURCE_CD,
				mr.getEntity().fetchMeterReadSource().getId().getIdValue());

		// Kept in the instance field so the time of the stored read is available after this call.
		tm = mr.getEntity().getReadDateTime().getTime();
		tempRoot.put(STRUCTURE.READ_DT, mr.getEntity().getReadDateTime().getDate());
		tempRoot.put(STRUCTURE.MTR_CONFIG_ID, mr.getEntity().getMeterConfiguration().getId().getIdValue());

		tempRoot.put(STRUCTURE.USE_ON_BILL_SW, mr.getEntity().getCanUseOnBill());

		Set<MeterReadRemark> mrSet = mr.getEntity().getRemarks().asSet();
		for (MeterReadRemark mrSetitr : mrSet) {
			MeterReadRemarkStatusLookup readRemarkSt = mrSetitr.getMeterReadRemarkStatus();
			String remarkCd = mrSetitr.fetchIdMeterReaderRemark().getId().getIdValue();
			remarkElement = remarkList.newDataElement();
			remarkElement.put(STRUCTURE.list_CM_REM_LIST.READER_REM_CD, remarkCd);
			remarkElement.put(STRUCTURE.list_CM_REM_LIST.MR_REM_STATUS_FLG, readRemarkSt);
		}

		Set<RegisterRead> regSet = mr.getEntity().getRegisterReads().asSet();

		for (RegisterRead regRead : regSet) {
			// The TreeMap orders registers by ascending read sequence; it is an instance field
			// that is not cleared here, so a repeated sequence overwrites and entries from earlier
			// calls on the same instance remain.
			regReadMap.put(regRead.getSeq(), regRead);
		}

		Set<Map.Entry<BigInteger, RegisterRead>> tmset = regReadMap.entrySet();
		Iterator itr = tmset.iterator();
		Map.Entry<BigInteger, RegisterRead> me = null;
		while (itr.hasNext()) {
			me = (Map.Entry<BigInteger, RegisterRead>) itr.next();
			registerElement = registerList.newDataElement();
			registerElement.put(STRUCTURE.list_CM_REG_LIST.REG_ID, me.getValue().getRegister().getId());
			registerElement.put(STRUCTURE.list_CM_REG_LIST.REG_READ_ID, me.getValue().getId());
			registerElement.put(STRUCTURE.list_CM_REG_LIST.READ_SEQ, me.getKey());
			registerElement.put(STRUCTURE.list_CM_REG_LIST.REG_READING, me.getValue().getRegisterReading());
			registerElement.put(STRUCTURE.list_CM_REG_LIST.READ_TYPE_FLG, me.getValue().getReadType());

			registerElement.put(STRUCTURE.list_CM_REG_LIST.UOM_CD,
					me.getValue().getRegister().getUnitOfMeasure().getId());

		}
	}

	/**
	 * Ignores its argument and only resets tempRoot to an empty element.
	 */
	public void getReadDetailsFromItem(DataElement itm1) {
		tempRoot = new DataElement();

	}

	// Returns the kwh and kvah register readings of the previous meter read of the same meter configuration
	public Map<String, Object> getPrevKWhKVahRead(MeterRead_Id mrId) {
		Map<String, Object> readingMap = new HashMap<String, Object>();
		CmCommonUtilsPreAdt commutil = new CmCommonUtilsPreAdt();
		// Get account from meter read Id

		Account_Id acctId = commutil.getAccountIdfromMrId(mrId);
		// Fetch bill cycle id from account
		String binderId = acctId.getEntity().getBillCycleId().getIdValue().trim();
		// fetch meter config id
		MeterConfiguration_Id mtrConfigId = mrId.getEntity().getMeterConfiguration().getId();

		MeterRead_Id previousMrId = commutil.getPreviousMeterReadId(acctId, binderId, mtrConfigId);
		readingMap = commutil.getRegisterReadValues(previousMrId);

		return readingMap;

	}

}
