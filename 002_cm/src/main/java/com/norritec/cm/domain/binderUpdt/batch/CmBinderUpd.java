/*
 * Runs a batch job that applies pending binder updates to customer accounts. getJobWork selects
 * the CmBinderUpdate rows whose acctStatusFlag is 'N' and turns each one into a thread work unit.
 * It runs the old-SDO deposit-control check once per distinct old SDO and tags every unit with
 * PASS or FAIL under the key SDO_LINF_FLG. Worker.executeWorkUnit reads that tag and walks each
 * row through a nested chain of checks in CmCommonBinderBusinessComp_Impl, covering account,
 * access group, SDOs, cases, binders, towns and meter read cycles and routes. Most checks run only
 * if the ones before them passed, and many failures record a two-letter code through the row's DTO
 * error flag. Only when every check passes does it call updateCmBinderUpdate with the new values.
 */
package com.norritec.cm.domain.binderUpdt.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.binderUpdt.businessComponent.CmCommonBinderBusinessComp_Impl;
import com.norritec.cm.domain.binderUpdt.maintenanceObj.CmBinderUpdate;
import com.norritec.cm.domain.binderUpdt.maintenanceObj.CmBinderUpdate_DTO;
import com.norritec.cm.domain.binderUpdt.maintenanceObj.CmBinderUpdate_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Batch job class: getJobWork builds the list of work units, and getThreadWorkerClass names the
 * nested Worker as the class that processes them.
 */
public class CmBinderUpd extends CmBinderUpd_Gen {

	/**
	 * Shared by the job and by the static nested Worker, which logs through this outer-class
	 * field.
	 */
	public static Logger logger = LoggerFactory.getLogger(CmBinderUpd.class);

	/**
	 * Builds one work unit per pending row and attaches the deposit-control result for its old
	 * SDO, so workers never repeat that check for a shared SDO.
	 */
	public JobWork getJobWork() {

		// One business component instance serves every deposit-control check made in this method.
		CmCommonBinderBusinessComp_Impl cmCommonBinderBusiness = new CmCommonBinderBusinessComp_Impl();
		String oldSdo = null;
		// Old SDO values already seen; HashSet.add returns false on a repeat, which is what limits
		// the check to one call per distinct old SDO.
		HashSet setData = new HashSet();
		// Old SDO values whose deposit-control check returned true; looked up for every unit to
		// choose PASS or FAIL.
		HashSet passedSdo = new HashSet();
		logger.info("*** Start in getJobWork() *******");
		// query for eligible CM_Binder Updates.
		List<ThreadWorkUnit> listOfCmBinderUpds = new ArrayList<ThreadWorkUnit>();
		StringBuilder qryBuff = new StringBuilder();
		// Set for each unit from the result recorded for its own old SDO, so a repeated old SDO
		// carries the result of the check made for that SDO.
		String sdoLinkFlg = "FAIL";
		// Only rows still carrying acctStatusFlag 'N' are picked up; nothing in this method
		// changes that flag.
		qryBuff.append("from CmBinderUpdate as cbu where cbu.acctStatusFlag ='N' ");
		Query<CmBinderUpdate_Id> qry = createQuery(qryBuff.toString());
		// The query returns only the row id, and each id's getEntity() is read below for the old
		// SDO and the account.
		qry.addResult("ReqId", "cbu.id");
		List<CmBinderUpdate_Id> accountIdList = new ArrayList<CmBinderUpdate_Id>();
		accountIdList = qry.list();
		// An empty result leaves the list empty, so the job is created with no work units.
		if (accountIdList.size() > 0) {
			for (CmBinderUpdate_Id buList : accountIdList) {
				// A unit is added for every row before the deposit check runs, so rows whose old
				// SDO fails are still handed to a worker and tagged FAIL.
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(buList);
				listOfCmBinderUpds.add(threadWorkUnit);
				// deposit control is checked only once per distinct old SDO
				if (setData.add(buList.getEntity().getSdoOld())) {
					// The check receives the account and row of the first unit seen with that old
					// SDO. Example: rows R1 (S1, A1), R2 (S1, A2) and R3 (S2, A3) give two checks,
					// S1 with A1 and R1, and S2 with A3 and R3; R2 takes S1's result without its
					// own account being checked.
					if (cmCommonBinderBusiness.ValidateDepositCntrlForOldSdo(new ServicePoint_Id(buList.getEntity().getSdoOld()), new Account_Id(buList.getEntity().getAccountId()), buList)) {
						passedSdo.add(buList.getEntity().getSdoOld());
					}
				}
				sdoLinkFlg = passedSdo.contains(buList.getEntity().getSdoOld()) ? "PASS" : "FAIL";
				// The key must match the one read in executeWorkUnit, since the worker takes the
				// deposit-control outcome from this value alone.
				threadWorkUnit.addSupplementalData("SDO_LINF_FLG", sdoLinkFlg);
			}
		}
		logger.info("*** End in getJobWork() ***");
		return createJobWorkForThreadWorkUnitList(listOfCmBinderUpds);

	}

	@Override
	public Class<Worker> getThreadWorkerClass() {

		return Worker.class;
	}

	/**
	 * Processes one binder update row per unit; executeWorkUnit keeps all of its validation state
	 * in local variables.
	 */
	public static class Worker extends CmBinderUpdWorker_Gen {
		public ThreadExecutionStrategy createExecutionStrategy() {

			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Runs the nested validation chain for one row and updates it only when every check
		 * passes. Both return statements return true, so a failed check is reported through the
		 * DTO error flag, not through the return value.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			// A fresh business component is created for each unit.
			CmCommonBinderBusinessComp_Impl cmCommonBinderbus = new CmCommonBinderBusinessComp_Impl();
			logger.info("*** Start in executeWorkUnit() ***");

			// Non primitive variables declaration
			ServicePoint_Id sdoOld = null;
			ServicePoint_Id sdoNew = null;

			String charValue = null;
			String mcoCase = null;
			String caseTypeCdMco = null;
			String caseStatusCdMco = null;
			String ldChngCase = null;
			String caseTypeCdLoadChng = null;
			String caseStatusCdLoadChng = null;
			String caseTypeCdUiDisc = null;
			String caseStatusCdUiDisc = null;
			String uiDiscCase = null;
			String caseTypeCd = null;
			String caseCloseCd = null;
			String accessGrp = null;
			String mrRteCdNew = null;
			String mrRteCdOld = null;
			String townOld = null;
			String townNew = null;

			// validation flags
			Boolean validatedAcct = false;
			Boolean validatedAccessGrp = false;
			Boolean validatedSdoOld = false;
			Boolean validatedSdoNew = false;
			Boolean validatedBinderNew = false;
			Boolean validatedBinderOld = false;
			Boolean validatedBinderStatusOld = false;
			Boolean validatedBinderStatusNew = false;
			Boolean validatedBinderType = false;
			Boolean validatedTownOld = false;
			Boolean validatedTownNew = false;
			Boolean validatedTownOldLinkToAcct = false;
			Boolean validatedMrCycCdOld = false;
			Boolean validatedMrCycCdNew = false;
			Boolean validatedMrRteCdNew = false;
			Boolean validatedMrRteCdOld = false;
			Boolean validatedLdChngCaseStatus = false;
			Boolean validatedMcoCaseStatus = false;
			Boolean validatedUiDiscCaseStatus = false;
			Boolean status = false;
			Boolean validatedPartPayment = false;
			Boolean validatedDepstCntrlForOldSdo = false;
			Boolean validatedStopComms = false;
			Boolean validatedStubPnchInitiatedForBinder = false;
			Boolean validatedBatchNum = false;
			Boolean validatedSdoLink = false;

			// The primary id set in getJobWork is the row's CmBinderUpdate_Id, and its entity
			// supplies every input value below.
			CmBinderUpdate_Id ide = (CmBinderUpdate_Id) unit.getPrimaryId();
			// PASS or FAIL as set in getJobWork for this unit's old SDO.
			String sdoLinkFlg = (String) unit.getSupplementallData("SDO_LINF_FLG");
			// Validate 1st condition- Account
			Account_Id id = new Account_Id(ide.getEntity().getAccountId());
			logger.info("*********  Account Id being Processed is ::::::::: " + id);

			// A false result ends the unit at once; this method sets no error flag for it.
			validatedAcct = cmCommonBinderbus.ValidateAccount(id, ide);
			if (validatedAcct) {

				logger.info("********* ----------------------------  Validated Account ID --------------------------::::::::: ");
				CmBinderUpdate cmBindUpdtEntity = ide.getEntity();
				CmBinderUpdate_DTO cmBinderUpdate_DTO = cmBindUpdtEntity.getDTO();

				// Validate 2nd condition- access group
				accessGrp = cmBindUpdtEntity.getAccessGroup();
				// Built before the null check because the same id is passed to
				// updateCmBinderUpdate at the end.
				AccessGroup_Id accessGroupId = new AccessGroup_Id(accessGrp);
				// A null access group sets AG; a false result from ValidateAccessGroup sets no
				// flag in this method.
				if (notNull(accessGrp)) {
					validatedAccessGrp = cmCommonBinderbus.ValidateAccessGroup(accessGroupId, id, ide);
				} else {
					cmBinderUpdate_DTO.setErrorFlag("AG");
					cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
				}

				if (validatedAccessGrp) {

					logger.info("********* ----------------------------  Validated Access group --------------------------::::::::: ");
					// Validate 3rd condition - sdo old
					sdoOld = new ServicePoint_Id(cmBindUpdtEntity.getSdoOld());
					// Three cases give SO: a null old SDO value, an id with no entity, or
					// ValidateSdo returning false.
					if (notNull(cmBindUpdtEntity.getSdoOld())) {
						if (notNull(sdoOld.getEntity())) {
							validatedSdoOld = cmCommonBinderbus.ValidateSdo(sdoOld);
							if (!validatedSdoOld) {
								cmBinderUpdate_DTO.setErrorFlag("SO");
								cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
							}
						} else {
							cmBinderUpdate_DTO.setErrorFlag("SO");
							cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
						}

					} else {
						cmBinderUpdate_DTO.setErrorFlag("SO");
						cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
					}

					if (validatedSdoOld) {
						logger.info("********* ----------------------------  Validated SDO Old -------------------------- ::::::::: ");
						// Validate 4th condition - sdo new
						sdoNew = new ServicePoint_Id(cmBindUpdtEntity.getSdoNew());
						if (notNull(cmBindUpdtEntity.getSdoNew())) {
							if (notNull(sdoNew.getEntity())) {
								validatedSdoNew = cmCommonBinderbus.ValidateSdo(sdoNew);
								if (!validatedSdoNew) {
									cmBinderUpdate_DTO.setErrorFlag("SN");
									cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
								}
							} else {
								cmBinderUpdate_DTO.setErrorFlag("SN");
								cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
							}

						} else {
							cmBinderUpdate_DTO.setErrorFlag("SN");
							cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
						}
						if (validatedSdoNew) {

							logger.info("*********------------------------------  Validated SDO New -------------------------- ::::::::: ");

							if (notNull(sdoOld)) {
								// Confirms the old SDO is tied to the account, and sets NL when it
								// is not.
								validatedSdoLink = cmCommonBinderbus.ValidateSdoLinkToAcct(id, sdoOld);
								if (!validatedSdoLink) {
									cmBinderUpdate_DTO.setErrorFlag("NL");
									cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
								}
							}

							logger.info("Here");
							if (validatedSdoLink) {

								logger.info("*********----------------------------  Validated SDO link to Account -------------------------- ::::::::: ");
								
								// Deposit control for the old SDO was checked in getJobWork()
								if(sdoLinkFlg.equalsIgnoreCase("PASS"))
								{
									validatedDepstCntrlForOldSdo = true;
								}
								
								if (validatedDepstCntrlForOldSdo) {

									// Validate for condition 8: No Part
									// payment on the accounts where
									// case Type is in case closed
									// parameter
									caseCloseCd = getParameters().getCaseClosed();
									if (notNull(caseCloseCd)) {
										// split does not trim, so a parameter of "A, B" passes "
										// B" with its leading space to ValidateNoPartPayment.
										String[] arrayObj = caseCloseCd.split(",");
										// The loop stops at the first case type that fails, so
										// every case type in the comma list must pass. A
										// null parameter leaves the flag false, which ends the
										// unit with no update and no error flag.
										for (int i = 0; i < arrayObj.length; i++) {
											caseTypeCd = arrayObj[i];
											validatedPartPayment = cmCommonBinderbus.ValidateNoPartPayment(id, caseTypeCd, ide);
											if (!validatedPartPayment) {
												break;
											}
										}

									}

									// A failed part-payment check sets no error flag in this
									// method; the unit just stops.
									if (validatedPartPayment) {

										logger.info("*********----------------------------  Validated Part Payment -------------------------- ::::::::: "); // condition
										// 9
										// and
										// 10
										// validate
										// case
										// Type
										// Code
										// MCO
										mcoCase = getParameters().getMCOCaseStatusMapping();
										// A null mapping parameter leaves the flag false, so the
										// unit ends here with no error flag.
										if (notNull(mcoCase)) {
											// The limit of 2 splits at the first comma only: "T,S"
											// gives type T and status S, while "T,A,B" gives
											// status "A,B". With no comma the array has one
											// element, and both values stay null when passed to
											// ValidateCaseStatus.
											String[] mcodataColumn = mcoCase.split(",", 2);
											if (mcodataColumn.length == 2) {
												caseTypeCdMco = mcodataColumn[0].trim();
												caseStatusCdMco = mcodataColumn[1].trim();
											}

											validatedMcoCaseStatus = cmCommonBinderbus.ValidateCaseStatus(id, caseTypeCdMco, caseStatusCdMco);
											// MC is set only when the check returns false.
											if (notNull(validatedMcoCaseStatus)) {
												if (!validatedMcoCaseStatus) {
													cmBinderUpdate_DTO.setErrorFlag("MC");
													cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
												}
											}
										}

										if (validatedMcoCaseStatus) {
											logger.info("*********----------------------------  Validated MCO Case status -------------------------- ::::::::: "); // condition
											// 9
											// and
											// 10
											// validate
											// Case
											// Type
											// Code
											// Load
											// Change
											ldChngCase = getParameters().getLdChgCaseStatusMapping();
											// Parsed and checked the same way as the MCO mapping,
											// with LC on failure and no flag when the parameter is
											// null.
											if (notNull(ldChngCase)) {
												String[] loadChngdataColumn = ldChngCase.split(",", 2);
												if (loadChngdataColumn.length == 2) {
													caseTypeCdLoadChng = loadChngdataColumn[0].trim();
													caseStatusCdLoadChng = loadChngdataColumn[1].trim();
												}

												validatedLdChngCaseStatus = cmCommonBinderbus.ValidateCaseStatus(id, caseTypeCdLoadChng, caseStatusCdLoadChng);
												if (notNull(validatedLdChngCaseStatus)) {
													if (!validatedLdChngCaseStatus) {
														cmBinderUpdate_DTO.setErrorFlag("LC");
														cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
													}
												}
											}

											if (validatedLdChngCaseStatus) {
												logger.info("*********----------------------------  Validated load change --------------------------  ::::::::: "); // condition
												// 9
												// and
												// 10
												// validate
												// case
												// Type
												// Code
												// UI
												// Disconnection

												uiDiscCase = getParameters().getDicsCaseStatusMapping();
												// Same parse and check again for the disconnection
												// mapping, with UD on failure.
												if (notNull(uiDiscCase)) {
													String[] uiDiscdataColumn = uiDiscCase.split(",", 2);
													if (uiDiscdataColumn.length == 2) {
														caseTypeCdUiDisc = uiDiscdataColumn[0].trim();
														caseStatusCdUiDisc = uiDiscdataColumn[1].trim();
													}
													validatedUiDiscCaseStatus = cmCommonBinderbus.ValidateCaseStatus(id, caseTypeCdUiDisc, caseStatusCdUiDisc);
													if (notNull(validatedUiDiscCaseStatus)) {
														if (!validatedUiDiscCaseStatus) {
															cmBinderUpdate_DTO.setErrorFlag("UD");
															cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
														}
													}
												}
												if (validatedUiDiscCaseStatus) {
													logger.info("*********----------------------------  Validated UI Disconnection --------------------------  ::::::::: ");

													// condition 11 - stub punch
													// initiated for the binder
													// is always treated as passed
													validatedStubPnchInitiatedForBinder = true;
													if (validatedStubPnchInitiatedForBinder) {
														logger.info("*********----------------------------  Validated Stub punch initiated --------------------------  ::::::::: ");

														// condition 12 - batch
														// number existence is
														// always treated as passed
														validatedBatchNum = true;
														if (validatedBatchNum) {
															logger.info("*********----------------------------  Validated Batch number --------------------------  ::::::::: ");
															// Validate
															// condition
															// 13
															// check
															// if
															// Binder
															// New
															// is
															// Active
															// or
															// it
															// is
															// present
															// in
															// the
															// system.
															BillCycle_Id
																	binderNew
																	=
																	new BillCycle_Id(
																			cmBindUpdtEntity.getBinderNew());
															// NB covers both a missing new binder value and a
															// failed ValidateBinder.
															if (notNull(cmBindUpdtEntity.getBinderNew())) {
																validatedBinderNew = cmCommonBinderbus.ValidateBinder(binderNew);
																if (!validatedBinderNew) {
																	cmBinderUpdate_DTO.setErrorFlag("NB");
																	cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																}
															} else {
																cmBinderUpdate_DTO.setErrorFlag("NB");
																cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
															}
															if (validatedBinderNew) {

																logger.info("********* ---------------------------- Validated Binder New --------------------------::::::::: ");
																// Validate
																// 14
																// conditon
																// check
																// if
																// Binder
																// Old
																// is
																// present
																// in
																// the
																// system.
																BillCycle_Id binderOld = new BillCycle_Id(cmBindUpdtEntity.getOldBinder());
																// Same pattern for the old binder, with OB.
																if (notNull(cmBindUpdtEntity.getOldBinder())) {
																	validatedBinderOld = cmCommonBinderbus.ValidateBinder(binderOld);
																	if (!validatedBinderOld) {
																		cmBinderUpdate_DTO.setErrorFlag("OB");
																		cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																	}
																} else {
																	cmBinderUpdate_DTO.setErrorFlag("OB");
																	cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																}

																if (validatedBinderNew && validatedBinderOld) {
																	// Validate
																	// 15
																	// Old
																	// binder
																	// status
																	validatedBinderStatusOld = cmCommonBinderbus.ValidateBinderStatusOldBinder(binderOld);
																	if (!validatedBinderStatusOld) {
																		cmBinderUpdate_DTO.setErrorFlag("OI");
																		cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																	}

																	if (validatedBinderStatusOld) {
																		logger.info("********* ---------------------------- Validated Binder status old-------------------------- :::::::::");
																		// Validate
																		// 16.New
																		// binder
																		// is
																		// Active
																		validatedBinderStatusNew = cmCommonBinderbus.ValidateBinderStatus(binderNew);
																		if (!validatedBinderStatusNew) {
																			cmBinderUpdate_DTO.setErrorFlag("NI");
																			cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																		}

																		logger.info("Here1");
																		if (validatedBinderStatusNew) {
																			logger.info("*********----------------------------  Validated Binder status new -------------------------- :::::::::"); // Validate
																			// 17.Binder
																			// Type
																			// is
																			// not
																			// valid
																			String binderTypeOld = cmCommonBinderbus.ValidateBinderType(binderOld);
																			String binderTypeNew = cmCommonBinderbus.ValidateBinderType(binderNew);

																			// Equal types pass. Different types pass only when
																			// the new type is PDCO: old X to new PDCO passes,
																			// while old PDCO to new X fails with BM.
																			if (!binderTypeOld.equals(binderTypeNew)) {

																				if (binderTypeNew.equals("PDCO")) {
																					validatedBinderType = true;
																				} else {
																					validatedBinderType = false;
																					cmBinderUpdate_DTO.setErrorFlag("BM");
																					cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																				}

																			} else {
																				validatedBinderType = true;
																			}

																			if (validatedBinderType) {
																				// validate
																				// 18.Old
																				// town
																				// is
																				// not
																				// valid
																				townOld = cmBindUpdtEntity.getTownOld();
																				if (notNull(townOld)) {
																					// The trimmed old town is validated, but the
																					// untrimmed value is the one passed to
																					// ValidateTownLinkToAcct.
																					validatedTownOld = cmCommonBinderbus.ValidateTown(townOld.trim());
																					if (!validatedTownOld) {
																						cmBinderUpdate_DTO.setErrorFlag("OT");
																						cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																					}
																				} else {
																					cmBinderUpdate_DTO.setErrorFlag("OT");
																					cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																				}

																				if (validatedTownOld) {
																					logger.info("*********---------------------------- Validated Old Town --------------------------  ::::::::: ");
																					// Validate
																					// 19.New
																					// Town
																					// is
																					// not
																					// valid
																					townNew = cmBindUpdtEntity.getTownNew();
																					if (notNull(townNew)) {
																						// The new town is validated trimmed, yet the
																						// untrimmed townNew is the value handed to
																						// updateCmBinderUpdate.
																						validatedTownNew = cmCommonBinderbus.ValidateTown(townNew.trim());
																						if (!validatedTownNew) {
																							cmBinderUpdate_DTO.setErrorFlag("NT");
																							cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																						}
																					} else {
																						cmBinderUpdate_DTO.setErrorFlag("NT");
																						cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																					}

																					if (validatedTownNew) {
																						logger.info("*********---------------------------- Validated New Town --------------------------  ::::::::: ");
																						// Validate
																						// 21.Old
																						// Town
																						// link
																						// with
																						// account

																						if (validatedTownOld && notNull(townOld) && notNull(townNew)) {
																							validatedTownOldLinkToAcct = cmCommonBinderbus.ValidateTownLinkToAcct(id, townOld);
																							if (!validatedTownOldLinkToAcct) {
																								cmBinderUpdate_DTO.setErrorFlag("TL");
																								cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																							}
																						}
																						if (validatedTownOldLinkToAcct) {
																							logger.info("*********---------------------------- Validated Old Town linked to account ------------------------  ::::::::: ");
																							MeterReadCycle_Id mrCycCdOld = null;

																							// Validate
																							// 22.Old
																							// meter
																							// cycle
																							// code
																							// does
																							// not
																							// exist
																							// in
																							// old
																							// meter
																							// route
																							// code.

																							if (notNull(cmBindUpdtEntity.getMrCycCdOld()) && notBlank(cmBindUpdtEntity.getMrCycCdOld())) {
																								mrCycCdOld = new MeterReadCycle_Id(cmBindUpdtEntity.getMrCycCdOld());
																								if (notNull(cmBindUpdtEntity.getMrCycCdOld())) {
																									validatedMrCycCdOld = cmCommonBinderbus.ValidateMeterCycleCode(mrCycCdOld);
																									// OM is recorded but does not stop the chain; the
																									// new cycle and route checks still run, and only the
																									// combined check before the update blocks it.
																									if (!validatedMrCycCdOld) {
																										cmBinderUpdate_DTO.setErrorFlag("OM");
																										cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																									}
																								}
																								logger.info("*********---------------------------- Validated Old  meter cycle code ------------------------  ::::::::: ");
																							}

																							// Validate
																							// 23.New
																							// meter
																							// cycle
																							// code
																							// does
																							// not
																							// exist
																							// in
																							// new
																							// meter
																							// route
																							// code.
																							MeterReadCycle_Id mrCycCdNew = new MeterReadCycle_Id(cmBindUpdtEntity.getMrCycCdNew());
																							if (notNull(cmBindUpdtEntity.getMrCycCdNew())) {
																								validatedMrCycCdNew = cmCommonBinderbus.ValidateMeterCycleCode(mrCycCdNew);
																								if (!validatedMrCycCdNew) {
																									cmBinderUpdate_DTO.setErrorFlag("NM");
																									cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																								}
																							} else {
																								cmBinderUpdate_DTO.setErrorFlag("NM");
																								cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																							}

																							if (validatedMrCycCdNew) {
																								logger.info("*********--------------------------- Validated New  meter cycle code -------------------------  ::::::::: ");
																								// Validate
																								// 24.New
																								// Meter
																								// route
																								// code
																								// does
																								// not
																								// exist

																								mrRteCdNew = cmBindUpdtEntity.getMrRateCdNew();
																								if (notNull(mrRteCdNew)) {
																									// The new route is validated against the new cycle
																									// id; RM on a missing value or a failed check.
																									validatedMrRteCdNew = cmCommonBinderbus.ValidateMeterRateCode(mrRteCdNew, mrCycCdNew);
																									if (!validatedMrRteCdNew) {
																										cmBinderUpdate_DTO.setErrorFlag("RM");
																										cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																									}
																								} else {
																									cmBinderUpdate_DTO.setErrorFlag("RM");
																									cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																								}

																								if (validatedMrRteCdNew) {
																									logger.info("*********--------------------------- Validated New  meter Route code -------------------------  ::::::::: ");
																									// Validate
																									// 25.Old
																									// Meter
																									// route
																									// code
																									// does
																									// not
																									// exist.
																									mrRteCdOld = cmBindUpdtEntity.getMrRateCdOld();
																									// Checked only when an old route is present and
																									// non-blank and an old cycle was given. Example: an
																									// old route R with no old cycle skips this check and
																									// leaves validatedMrRteCdOld false; below, the
																									// missing cycle is forced to true but the route is
																									// not, so the update is skipped with no error flag.
																									if (notNull(mrRteCdOld) && notNull(mrCycCdOld) && notBlank(mrRteCdOld)) {
																										validatedMrRteCdOld = cmCommonBinderbus.ValidateMeterRateCode(mrRteCdOld, mrCycCdOld);
																										if (!validatedMrRteCdOld) {
																											cmBinderUpdate_DTO.setErrorFlag("RO");
																											cmBindUpdtEntity.setDTO(cmBinderUpdate_DTO);
																											logger.info("********* ---------------------------  Setting Error flag as RO -------------------------  ::::::::: ");
																										}
																										logger.info("********* ---------------------------  Validated Old  meter Route code -------------------------  ::::::::: ");
																									}
																									BigInteger mrCycRteSeqOld = cmBindUpdtEntity.getMrCycRateSeqOld();
																									BigInteger mrCycRteSeqNew = cmBindUpdtEntity.getMrCycRateSeqNew();

																									// get
																									// value
																									// of
																									// MRSEQN
																									// from
																									// account
																									// charecteristic

																									for (AccountCharacteristic acctChar : id.getEntity().getCharacteristics().asSet()) {
																										if (acctChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("MRSEQN")) {
																											charValue = acctChar.getAdhocCharacteristicValue().trim();
																										}
																									}

																									// A blank or null old route counts as passed,
																									// matching the skipped check above.
																									if (isBlankOrNull(mrRteCdOld)) {
																										validatedMrRteCdOld = true;
																									}
																									// A missing old cycle counts as passed, since its
																									// check was skipped.
																									if (isNull(mrCycCdOld)) {
																										validatedMrCycCdOld = true;
																									}

																									// Every flag here except validatedMrCycCdOld and
																									// validatedMrRteCdOld is already true because of the
																									// nesting, so those two are the ones this check
																									// decides; neither of them gates the chain above.
																									if (validatedAcct
																											&& validatedAccessGrp
																											&& validatedSdoOld
																											&& validatedSdoNew
																											&& validatedSdoLink
																											&& validatedDepstCntrlForOldSdo
																											&& validatedPartPayment
																											&& validatedMcoCaseStatus
																											&& validatedLdChngCaseStatus
																											&& validatedUiDiscCaseStatus
																											&& validatedStubPnchInitiatedForBinder
																											&& validatedBatchNum
																											&& validatedBinderNew
																											&& validatedBinderOld
																											&& validatedBinderStatusOld
																											&& validatedBinderStatusNew
																											&& validatedBinderType
																											&& validatedTownOld
																											&& validatedTownNew
																											&& validatedTownOldLinkToAcct
																											&& validatedMrCycCdOld
																											&& validatedMrCycCdNew
																											&& validatedMrRteCdNew
																											&& validatedMrRteCdOld) {

																										// update
																										// CM_BINDER_UPDATE
																										// table
																										status = cmCommonBinderbus.updateCmBinderUpdate(id, accessGroupId, binderNew, sdoNew, townNew, mrCycCdNew, mrRteCdNew, mrCycRteSeqNew, charValue, ide);

																										// A false status falls through to the final return
																										// true, with no error flag set in this method.
																										if (status) {
																											logger.info("Data updated in the table CM_BINDER_UPDATE table successfully for the account:--------" + id);
																											return true;
																										}

																									}
																								}

																							}

																						}
																					}

																				}

																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}

			// Every path that stops early ends here; the DTO error flag set above, when there is
			// one, records which check stopped the unit.
			return true;

		}
	}
}
