/*
 * Turns one change request into extract parameter records and marks the related pre-check rows as
 * processed. change reads the group code, the SDO id and a '+'-separated list of pre-check ids
 * from the element, and loads the limits and switches from feature configuration SBM_ENT_MAP. An
 * empty group code runs the binder-wise path, one bill cycle per pre-check id; any other value
 * runs the group-wise path, one group for all ids. Each path counts CmSbmExtr rows with flag 'S',
 * writes a CmSbmExtrPrm record only when that count is above zero, and then sets STATUS 'C' in
 * CM_INIT_BINDERS_PROCESS.
 */
package com.norritec.cm.domain.sbm.download.businessservice;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.ExtractPrmFlagLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm_DTO;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CmPushDataInExtractParam extends CmPushDataInExtractParam_Gen {
	Logger logger = LoggerFactory.getLogger(CmPushDataInExtractParam.class);

	@SuppressWarnings("deprecation")
	protected void change(DataElement element) throws ApplicationError {

		String grpCode = element.get(CmPushDataInExtractParam_Gen.STRUCTURE.GRP_CD);
		String sdoID = element.get(CmPushDataInExtractParam_Gen.STRUCTURE.SDO_ID);
		String cmfield3 = element.get(CmPushDataInExtractParam_Gen.STRUCTURE.CMFIELD3);
		Integer totalAcctUnderGrp = null;
		Integer totalAcctUnderBinder = null;
		User_Id user_Id = getActiveContextUser().getId();

		FeatureConfiguration_Id featureConfiguration_Id = new FeatureConfiguration_Id("SBM_ENT_MAP");
		FeatureConfigurationOption_Id faConfigurationOptionIdForMaxVal = new FeatureConfigurationOption_Id(
				featureConfiguration_Id, "MAXR", BigInteger.valueOf(15l));
		// Integer.parseInt throws NumberFormatException if the trimmed MAXR value is not a whole
		// number, before any record is written.
		String maxvalue = (faConfigurationOptionIdForMaxVal.getEntity()).getValue().trim();
		Integer maxSize = Integer.parseInt(maxvalue);

		// These three switches and the output path go unchanged into every parameter record this
		// call creates.
		String outFilePath = new FeatureConfigurationOption_Id(featureConfiguration_Id, "OUTP",
				BigInteger.valueOf(25l)).getEntity().getValue().trim();
		String hdrSwitch = new FeatureConfigurationOption_Id(featureConfiguration_Id, "HDRS", BigInteger.valueOf(10l))
				.getEntity().getValue().trim();
		String encriyptSwitch = new FeatureConfigurationOption_Id(featureConfiguration_Id, "ENCS",
				BigInteger.valueOf(5l)).getEntity().getValue().trim();
		String reExtractSwitch = new FeatureConfigurationOption_Id(featureConfiguration_Id, "REXT",
				BigInteger.valueOf(20l)).getEntity().getValue().trim();

		// CMFIELD3 carries the pre-check ids separated by '+'
		String[] currentString = cmfield3.split("\\+");
		System.out.println("Length:" + currentString.length);
		List<String> preChkIDList = new ArrayList<>();

		// Empty pieces are dropped, so "P1++P2" gives ["P1", "", "P2"] from split, and only P1 and
		// P2 are kept.
		for (int i = 0; i < currentString.length; i++) {
			if (!currentString[i].equals("")) {
				preChkIDList.add(currentString[i]);
			}

		}

		// An empty GRP_CD selects the binder-wise path; any other value is treated as a group
		// code.
		if (grpCode.equals("")) {
			logger.info("Inside the block of the binder wise initiation of the binders start ");
			for (String preChkIDStr : preChkIDList) {
				CmSbmExtrPrm_DTO cmSbmExtrPrm_DTO = new CmSbmExtrPrm_DTO();
				Cmchkpradt_Id cmchkpradt_Id = new Cmchkpradt_Id(preChkIDStr);
				StringBuilder query = new StringBuilder();
				StringBuilder queryForMaxCheck = new StringBuilder();
				// The binder detail is keyed by the pre-check's bill cycle, and its groupCd fills
				// the record's group code below.
				CmBinderDetail_Id cmBinderDetail_Id = new CmBinderDetail_Id(
						new BillCycle_Id(cmchkpradt_Id.getEntity().getBillCycle().getId().getIdValue().trim()));

				// The count covers CmSbmExtr rows of this pre-check's bill cycle whose sbmExtrFlg
				// is 'S'.
				queryForMaxCheck.append(" from CmSbmExtr sbmextr ");
				queryForMaxCheck.append(" where sbmextr.billCycle=:binderId ");
				queryForMaxCheck.append(" and sbmextr.sbmExtrFlg='S' ");
				Query<Account_Id> queryForMax = createQuery(queryForMaxCheck.toString());
				queryForMax.bindId("binderId", (StringId) cmchkpradt_Id.getEntity().getBillCycle().getId());

				queryForMax.list();

				// With no matching rows, this pre-check id gets no parameter record and its status
				// row is left unchanged.
				if (queryForMax.list().size() > 0) {
					System.out.println();
					totalAcctUnderBinder = queryForMax.list().size();
					// If maxSize is 100 and 120 rows match, addError is called with the bill cycle
					// id. This method still goes on to build the record.
					if (totalAcctUnderBinder > maxSize) {
						addError(MessageRepository.totalCountMismatchForBinder(
								cmchkpradt_Id.getEntity().getBillCycle().getId().getIdValue().trim()));

					}

					cmSbmExtrPrm_DTO.setUser(user_Id.getIdValue().trim());
					cmSbmExtrPrm_DTO.setOutputFilePath(outFilePath);
					cmSbmExtrPrm_DTO.setSdoID(sdoID.toString().trim());
					cmSbmExtrPrm_DTO.setBillCycle(cmchkpradt_Id.getEntity().getBillCycle().getId().getIdValue().trim());
					cmSbmExtrPrm_DTO.setGroupCd(cmBinderDetail_Id.getEntity().getGroupCd().toString().trim());
					cmSbmExtrPrm_DTO.setMaxExtrCount(BigInteger.valueOf(maxSize));
					cmSbmExtrPrm_DTO.setHdrSw(hdrSwitch);
					cmSbmExtrPrm_DTO.setReExtractSwitch(reExtractSwitch);
					cmSbmExtrPrm_DTO.setEncryptSwitch(encriyptSwitch);
					// Every new record starts at version one with flag INITIATED and the current
					// system time.
					cmSbmExtrPrm_DTO.setExtrVersion(BigInteger.ONE);
					cmSbmExtrPrm_DTO.setExtractPrmFlag(ExtractPrmFlagLookup.constants.INITIATED);
					cmSbmExtrPrm_DTO.setPrmCreationDttm(getSystemDateTime());
					// Only after this record is created does the matching CM_INIT_BINDERS_PROCESS
					// row get STATUS 'C'.
					cmSbmExtrPrm_DTO.newEntity();

					query.append(" UPDATE CM_INIT_BINDERS_PROCESS initBind ");
					query.append(" SET initBind.STATUS='C' ");
					query.append(" WHERE initBind.PRECHK_ID=:prChkId ");
					PreparedStatement preparedStatement = createPreparedStatement(query.toString());

					preparedStatement.bindId("prChkId", cmchkpradt_Id);

					// executeUpdate returns the number of rows changed. Zero means no row has this
					// PRECHK_ID, and that case is only logged.
					Integer queryExecute = preparedStatement.executeUpdate();
					if (queryExecute != 0) {

						logger.info("status successfully updated" + queryExecute);
					} else {

						logger.info("no records found to update PRE AUDIT STATUS");
					}

				}

			}
			logger.info("Inside the block of the binder wise initiation of the binders end ");
		} else {
			// The group-wise path runs a single count for the whole group instead of one per
			// pre-check id.
			logger.info("Inside the block of the group wise initiation of the binders start ");
			StringBuilder queryForMaxCheck = new StringBuilder();

			queryForMaxCheck.append(" from CmSbmExtr sbmextr ");
			queryForMaxCheck.append(" where sbmextr.groupCd=:grpId ");
			queryForMaxCheck.append(" and sbmextr.sbmExtrFlg='S' ");

			Query<Account_Id> queryForMax = createQuery(queryForMaxCheck.toString());

			// The group code is bound as a string against the groupCd property, not as an entity
			// id.
			queryForMax.bindStringProperty("grpId", CmBinderDetail.properties.groupCd, grpCode);
			
			
			queryForMax.list();

			// If the group has no 'S' rows, no record is created and no pre-check status is
			// updated.
			if (queryForMax.list().size() > 0) {
				totalAcctUnderGrp = queryForMax.list().size();
				if (totalAcctUnderGrp > maxSize) {
					addError(MessageRepository.totalCountMismatchForGrp(grpCode.toString().trim()));

				}
			
				
				// A single parameter record covers the whole group. Bill cycle is not set here,
				// unlike the binder-wise record.
				CmSbmExtrPrm_DTO cmSbmExtrPrm_DTO = new CmSbmExtrPrm_DTO();
				cmSbmExtrPrm_DTO.setUser(user_Id.getIdValue().trim());
				cmSbmExtrPrm_DTO.setOutputFilePath(outFilePath);
				cmSbmExtrPrm_DTO.setSdoID(sdoID.toString().trim());
				cmSbmExtrPrm_DTO.setGroupCd(grpCode.trim());
				cmSbmExtrPrm_DTO.setMaxExtrCount(BigInteger.valueOf(maxSize));
				cmSbmExtrPrm_DTO.setHdrSw(hdrSwitch);
				cmSbmExtrPrm_DTO.setReExtractSwitch(reExtractSwitch);
				cmSbmExtrPrm_DTO.setEncryptSwitch(encriyptSwitch);
				cmSbmExtrPrm_DTO.setExtrVersion(BigInteger.ONE);
				cmSbmExtrPrm_DTO.setExtractPrmFlag(ExtractPrmFlagLookup.constants.INITIATED);
				cmSbmExtrPrm_DTO.setPrmCreationDttm(getSystemDateTime());
				cmSbmExtrPrm_DTO.newEntity();
			
				// Each listed pre-check id is marked 'C' here, after the group's single record is
				// written.
				for (String preChkIDStr : preChkIDList) {
					Cmchkpradt_Id cmchkpradt_Id = new Cmchkpradt_Id(preChkIDStr);
					StringBuilder query = new StringBuilder();
					query.append(" UPDATE CM_INIT_BINDERS_PROCESS initBind ");
					query.append(" SET initBind.STATUS='C' ");
					query.append(" WHERE initBind.PRECHK_ID=:prChkId ");
					PreparedStatement preparedStatement = createPreparedStatement(query.toString());

					preparedStatement.bindId("prChkId", cmchkpradt_Id);

					Integer queryExecute = preparedStatement.executeUpdate();
					if (queryExecute != 0) {

						logger.info("status successfully updated" + queryExecute);
					} else {
						logger.info("no records found to update PRE AUDIT STATUS");

					}

				}

			}

			logger.info("Inside the block of the group wise initiation of the binders end ");
		}

	}
}
