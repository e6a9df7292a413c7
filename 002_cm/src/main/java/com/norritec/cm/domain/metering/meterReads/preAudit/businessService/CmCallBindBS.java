/*
 * Serves the update call of a page service: for each row of binderInfoList it reads a feature
 * configuration option and either submits a batch or records the binder for later pickup. The
 * option is looked up again for every row, with the same query each time. A value of "BATCH"
 * builds an XML request and hands it to the business service dispatcher. A value of "POLL" creates
 * a CmInitialBindersProcess entity. Any other value leaves the row with no effect. Reads come from
 * the base class unchanged.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCallBindBS extends CmCallBindBS_Gen {

	/**
	 * Adds nothing to the inherited read, so the page returns whatever the base class builds.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		return super.read(pageHeader);
	}

	/**
	 * Returns nothing and reports no per-row outcome. When binderInfoList is absent the method
	 * does nothing.
	 */
	protected void change(DataElement dataElement) throws ApplicationError {
	
		Logger logger = LoggerFactory.getLogger(CmCallBindBS.class);
		ItemList<DataElement> binderInfoList = dataElement.getList(CmCallBindBS_Gen.STRUCTURE.list_binderInfoList.name);
		if (notNull(binderInfoList)) {
			for (DataElement listElement : binderInfoList.getList()) {
				// Read the processing option (BATCH or POLL) from the feature configuration
				FeatureConfiguration_Id featconid = new FeatureConfiguration_Id("BINDPROCFEA");
				
				// Joins each option to the BINDPROCFEA configuration, keeps only options of type
				// "BP" and returns the option id. The entity is then loaded from that id to get
				// the value.
				Query<FeatureConfigurationOption_Id> optValueQuery = createQuery(" FROM FeatureConfigurationOption as featOpt, " + 
																				" FeatureConfiguration as featConfig " + 
																				" WHERE featConfig.id = :featName AND " + 
																				" featOpt.id.workforceManagementSystem = featConfig AND " + 
																				" featOpt.id.optionType = :featOptType ");
				optValueQuery.bindId("featName", (StringId)featconid);
				optValueQuery.bindStringProperty("featOptType", FeatureConfigurationOption.properties.optionType, "BP");
				optValueQuery.addResult("optValResult", "featOpt.id");
				
				FeatureConfigurationOption_Id featOptId = optValueQuery.firstRow();
				String featurconFigValue = featOptId.getEntity().getValue();
				// The BINDER_ID field holds a bill cycle id, because the POLL branch wraps this
				// value in BillCycle_Id.
				String billCycle = listElement.get(CmCallBindBS_Gen.STRUCTURE.list_binderInfoList.BINDER_ID);
				String outMessageId = listElement.get(CmCallBindBS_Gen.STRUCTURE.list_binderInfoList.OUTMSG_ID);
				String preCheckId = listElement.get(CmCallBindBS_Gen.STRUCTURE.list_binderInfoList.PRECHKID);
				
				// The match ignores case, so "batch" or "Batch" also take this branch.
				if (featurconFigValue.equalsIgnoreCase("BATCH")) {
					logger.info("OUTMSGID -----  " + outMessageId+"  precheckId----------  "+preCheckId+"  binderId --------- "+billCycle);
					callWebserviceforBatchSubmission(billCycle, outMessageId, preCheckId);
				} 
				else if (featurconFigValue.equalsIgnoreCase("POLL")) {
					logger.info("OUTMSGID -----  " + outMessageId+"  precheckId----------  "+preCheckId+"  binderId --------- "+billCycle);
					// Record the binder for later pickup
					CmInitialBindersProcess_DTO cmInitialBindersProcessDTO=new CmInitialBindersProcess_DTO();
					// The binder id is stored twice, as binder ID and as batch control. The row
					// starts with status "P", and the initiator is the current user's first name
					// with spaces trimmed.
					cmInitialBindersProcessDTO.setCreationDateTime(getSystemDateTime());
					cmInitialBindersProcessDTO.setPrechkId(preCheckId);
					cmInitialBindersProcessDTO.setBinderID(billCycle);
					cmInitialBindersProcessDTO.setBinberInitiator(getActiveContextUser().getFirstName().trim());
					cmInitialBindersProcessDTO.setBatchControl(billCycle);
					cmInitialBindersProcessDTO.setAliasStatusDescr("P");
					// The id is trimmed only here, for the lookup. The binder ID and batch control
					// stored above keep any padding the input had.
					CmBinderDetail_Id cmBinderDetail_Id = new CmBinderDetail_Id(new BillCycle_Id(billCycle.trim()));
					// When no CmBinderDetail exists for the bill cycle, optVal1 stays unset.
					if(notNull(cmBinderDetail_Id.getEntity())){
						// Only the binder types SBM and CMRI are copied into optVal1. The test
						// trims the type, but the value stored is the untrimmed one.
						if(cmBinderDetail_Id.getEntity().getBinderType().toString().trim().equals("SBM")){
							cmInitialBindersProcessDTO.setOptVal1(cmBinderDetail_Id.getEntity().getBinderType());
						}
						if(cmBinderDetail_Id.getEntity().getBinderType().toString().trim().equals("CMRI")){
							cmInitialBindersProcessDTO.setOptVal1(cmBinderDetail_Id.getEntity().getBinderType());
						}
					}
			             
					// Nothing is stored until this call, so every setter above must run before it.
					cmInitialBindersProcessDTO.newEntity();
				}
			}
		}

		return;
	}

	// Submits the binder batch through the CMSUBMITBATCHBS business service
	private void callWebserviceforBatchSubmission(String billCycle, String outMessageId, String preCheckId) {
		// create Document
		Document doc = DocumentHelper.createDocument();

		// create Root Element
		Element BSname = doc.addElement("CMSUBMITBATCHBS");

		// Sends the current user's first name as the userId, in the same form as the POLL branch's
		// initiator.
		BSname.addElement("userId").addText(getActiveContextUser().getFirstName().trim());

		// Three batchParam elements follow, with sequence numbers 10, 20 and 30: PRE_CHK_ID,
		// OUTMSG_ID, then BINDER_ID. All three are marked as required.
		Element batchParam = BSname.addElement("batchParam");
		batchParam.addElement("seqNum").addText("10");
		batchParam.addElement("batchParamName").addText("PRE_CHK_ID");
		batchParam.addElement("batchParamVal").addText(preCheckId);
		batchParam.addElement("reqSwitch").addText("true");

		Element batchParam2 = BSname.addElement("batchParam");
		batchParam2.addElement("seqNum").addText("20");
		batchParam2.addElement("batchParamName").addText("OUTMSG_ID");
		batchParam2.addElement("batchParamVal").addText(outMessageId);
		batchParam2.addElement("reqSwitch").addText("true");

		Element batchParam3 = BSname.addElement("batchParam");
		batchParam3.addElement("seqNum").addText("30");
		batchParam3.addElement("batchParamName").addText("BINDER_ID");
		batchParam3.addElement("batchParamVal").addText(billCycle);
		batchParam3.addElement("reqSwitch").addText("true");
		// Runs the service named by the root element. The returned value is not read.
		BusinessServiceDispatcher.execute(doc);
	}
	
}
