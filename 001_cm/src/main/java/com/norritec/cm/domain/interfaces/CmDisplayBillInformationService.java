/*
 * Handles a change request by adding a meter read. It reads the meter configuration, read source,
 * remark and register list from the input item. It maps each input register to the matching
 * registers of the configuration's meter through getRegisterDetails, then dispatches a
 * CI_AddMeterRead business object add. The new meter read id, or a failure status and description,
 * is put into the root field, which is then passed to populateLists and
 * setOverrideResultForChange.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.cm.api.lookup.ServiceStatusFlagLookup;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmDisplayBillInformationService extends CmDisplayBillInformationService_Gen{
	Logger logger = LoggerFactory
			.getLogger(CmDisplayBillInformationService.class);
	/**
	 * Shared by every change call on the same instance. change only puts values into it, so a key
	 * set by an earlier call stays unless a later call overwrites it.
	 */
	DataElement root = new DataElement();
	
	@Override
	protected void change(DataElement item) throws ApplicationError {
		String mtrConfigID ="";
		String meterReadId="",accountID,meterReadRemark="",meterSourceCD="";
		mtrConfigID = item.getString(CmDisplayBillInformationService_Gen.STRUCTURE.MTR_CONFIG_ID);
		accountID = item.getString(CmDisplayBillInformationService_Gen.STRUCTURE.ACCT_ID);
		meterReadRemark = item.getString(CmDisplayBillInformationService_Gen.STRUCTURE.READER_REM_CD);
		meterSourceCD = item.getString(CmDisplayBillInformationService_Gen.STRUCTURE.MR_SOURCE_CD);
		logger.info("meter configuration id:"+mtrConfigID);
		logger.info("account id:"+accountID);
		ItemList<DataElement> itemList = item.getList(CmDisplayBillInformationService_Gen.STRUCTURE.list_meterReadRegisterList.name);
		
		Document meterReadDocReq = DocumentHelper.createDocument();
		// Starts as an empty document so the code after the try still has an object if the add
		// throws. dom4j gives a null root for an empty document, which leaves meterReadId empty.
		Document meterReadDocRes = DocumentHelper.createDocument();
		
		MeterConfiguration_Id meterConfiguration_Id = new MeterConfiguration_Id(mtrConfigID);
		// The meter id is needed because registers are looked up by meter, not by configuration.
		Meter_Id meter_Id = meterConfiguration_Id.getEntity().getDTO().getMeterId();
		
		Element reqRoot = meterReadDocReq.addElement("CI_AddMeterRead"); // Element with Business structure name
		reqRoot.addElement("meterConfigurationId").addText(mtrConfigID);
		reqRoot.addElement("readDateTime").addText(getSystemDateTime().toString());
		reqRoot.addElement("readSource").addText(meterSourceCD.trim());
		reqRoot.addElement("useOnBill").addText("true");
		// Each input register may match zero or several ci_reg rows. Every matching row gets its
		// own register element carrying the same input reading, and an input register with no
		// match adds nothing to the request.
		for (DataElement registerElement : itemList) {
			String uomCode = registerElement.get(CmDisplayBillInformationService_Gen.STRUCTURE.list_meterReadRegisterList.UOM_CD);
			String regRead = registerElement.get(CmDisplayBillInformationService_Gen.STRUCTURE.list_meterReadRegisterList.REG_READING).toString();
			String regSeq = registerElement.get(CmDisplayBillInformationService_Gen.STRUCTURE.list_meterReadRegisterList.READ_SEQ).toString().trim();
			List<SQLResultRow> regDetailsList = getRegisterDetails(meter_Id,uomCode,regSeq);
			for(SQLResultRow row:regDetailsList){
				String regID = row.getString("REG_ID");
				String seqNo = row.getInteger("READ_SEQ").toString();
				Element regList  = reqRoot.addElement("register");
				regList.addElement("registerId").addText(regID);
				regList.addElement("readSequence").addText(seqNo);
				regList.addElement("registerReading").addText(regRead);
				regList.addElement("readType").addText(ReadTypeLookup.constants.REGULAR.value());
			}
		}
		Element remarkList  = reqRoot.addElement("remark");
		remarkList.addElement("readerRemark").addText(meterReadRemark.trim());
		logger.info("document schema--->" + meterReadDocReq.asXML());
		try {
			// On an exception, FAILURE and the exception message are put first. The response then
			// has no root, so the else branch below sets FAILURE again and replaces DESCR with its
			// fixed text.
			meterReadDocRes = BusinessObjectDispatcher.add(meterReadDocReq);
		} catch (Exception e) {
			e.printStackTrace();
			root.put(CmDisplayBillInformationService_Gen.STRUCTURE.CM_SER_STAT_FLG,ServiceStatusFlagLookup.constants.FAILURE);
			root.put(CmDisplayBillInformationService_Gen.STRUCTURE.DESCR, e.getMessage());
		}

		Element updaterequestRoot = meterReadDocRes.getRootElement();
		if (notNull(updaterequestRoot)) {
			meterReadId = updaterequestRoot.valueOf("meterReadId");
			logger.info("meter read id--->" + meterReadId);
		}
		// Success is judged only by a non-blank meterReadId in the response document.
		if(StringUtilities.notEmptyOrBlank(meterReadId)){
			root.put(CmDisplayBillInformationService_Gen.STRUCTURE.MR_ID, meterReadId);
			root.put(CmDisplayBillInformationService_Gen.STRUCTURE.CM_SER_STAT_FLG,ServiceStatusFlagLookup.constants.SUCCESS);
		}else{
			root.put(CmDisplayBillInformationService_Gen.STRUCTURE.CM_SER_STAT_FLG,ServiceStatusFlagLookup.constants.FAILURE);
			root.put(CmDisplayBillInformationService_Gen.STRUCTURE.DESCR,"Error in meter read punching");
		}
		saveLists(null, item, getAbstractDefinition().getBody());
		populateLists(root, null, getAbstractDefinition().getBody());
		setOverrideResultForChange(root);
	}
	
	/**
	 * Matches registers by meter id, unit of measure and read sequence, all bound as strings. Only
	 * the meter id is trimmed here; change already trims readSeq before calling.
	 */
	public List<SQLResultRow> getRegisterDetails(Meter_Id meterID,String uomCD,String readSeq) {
		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(" select REG_ID,READ_SEQ from ci_reg where mtr_id= :mtrId  and UOM_CD = :uomCd and READ_SEQ= :readSeq");
		preparedStatement.bindString("mtrId", meterID.getIdValue().trim(), "MTR_ID");
		preparedStatement.bindString("uomCd", uomCD, "UOM_CD");
		preparedStatement.bindString("readSeq", readSeq, "READ_SEQ");
		return preparedStatement.list();
	}
	
}
