-- Stand-in for the host framework: the database routines the code calls that are not in the
-- repository, as H2 functions (Java: com.norritec.base.support.persistence.query.DatabaseRoutines),
-- and the sequences the code names. TABLE(CISADM.PKG.F(..)) is run as PKG_F(..) (H2Dialect).
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_ACD_REVIEW_F FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.acdReview";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_AGRI_DWN FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.agriDownload";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_AMR_UPLD_DTL FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.amrUploadDetail";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_AUDIT_READ FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.auditRead";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_CALC_ACD_RECOVER_SBM FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.calcAcdRecoverSbm";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_CALC_ACD_REFUND FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.calcAcdRefund";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_CHECK_READ FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.checkRead";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_CHECK_UNMETERED FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.checkUnmetered";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_DUE_DT_EXT_F FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.dueDateExtension";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_EBILL_VALIDATE FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.ebillValidate";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_ESTIMATION_DETAILS FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.estimationDetails";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_FETCH_BILLING_DATA FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.fetchBillingData";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_FETCH_DATAA FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.fetchData";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_FETCH_QUERY_UNIT FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.fetchQueryUnit";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_GET_BILLOPT FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.billOption";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_NM_DWN FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.netMeterDownload";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_REPORT_CHECK FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.reportCheck";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_SBM_DOWNLOAD FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.sbmDownload";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_TDCO_POPULATE FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.tdcoPopulate";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_TDS_TCS_LEDGER_F FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.tdsTcsLedger";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_UPLOAD FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.upload";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_UPLOAD_PUPL_F FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.uploadPayments";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_VALIDATE_LOADCHANGE FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.validateLoadChange";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_VALIDATE_NAMECHANGE FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.validateNameChange";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_VALIDATE_NC FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.validateNewConnection";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_VALIDATE_NC_REV FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.validateNewConnectionRevised";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_VALIDATE_PAY FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.validatePayment";
CREATE ALIAS IF NOT EXISTS CM_CMRI_CM_CMRI_DWN FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.cmriDownload";
CREATE ALIAS IF NOT EXISTS CM_HIGH_AUDIT_CM_CALC_HIGH_LOW_FUNC FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.highLow";
CREATE ALIAS IF NOT EXISTS CM_HIGH_AUDIT_CM_CALC_HIGH_LOW_FUNC_EXE FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.highLowExecute";
CREATE ALIAS IF NOT EXISTS CM_HIGH_AUDIT_CM_POST_AUDIT FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.postAudit";
CREATE ALIAS IF NOT EXISTS CM_NE_CHARGES_EBILL FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.nonEnergyCharges";
CREATE ALIAS IF NOT EXISTS CM_OFFLINE_ENGINE_CM_OFFLINE_DWN FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.offlineDownload";
CREATE ALIAS IF NOT EXISTS CM_OFFLINE_ENGINE_CM_OFFLINE_EXTRACT FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.offlineExtract";
-- the host's columns the table functions' forms read (RoutineForms) that no other file declares
ALTER TABLE CI_RPT_DEFN ADD COLUMN IF NOT EXISTS APP_SVC_ID VARCHAR2(12);
-- procedures called through prepareCall (OUT parameter i = column i of the one row)
CREATE ALIAS IF NOT EXISTS CM_ACCT_BR_PROC FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.accountBillRevisionAmounts";
CREATE ALIAS IF NOT EXISTS CM_ACCT_OTS_BR_PROC FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.noChange";
CREATE ALIAS IF NOT EXISTS HR_PROC_MTR_STS_UPDT FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.noChange";
CREATE ALIAS IF NOT EXISTS HR_PROC_PRADT_STS_UPDT FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.noChange";
CREATE ALIAS IF NOT EXISTS CM_GIS_DATA_PROC FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.noChange";
-- the GIS database's procedure (CmGetGISConn, setting gis.db.url): its cursor OUT parameter gives the
-- result's rows; the GIS's links of consumer accounts to assets are the table GIS_CONSUMER_ASSET
CREATE TABLE IF NOT EXISTS GIS_CONSUMER_ASSET (DISCOM_ID VARCHAR(10) NOT NULL, GIS_ID VARCHAR(60) NOT NULL,
	ASSET_TYPE VARCHAR(30) NOT NULL, ACCT_ID CHAR(10) NOT NULL, PRIMARY KEY (DISCOM_ID, GIS_ID, ASSET_TYPE, ACCT_ID));
CREATE ALIAS IF NOT EXISTS SP_GET_CONSUMER_ACCOUNTIDS FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.consumerAccountIds";
-- package procedures called by their qualified name: "{ call CISADM.CM_APP_SERVICE.P(..) }" runs as
-- written when the database is named cisadm (the runner's), and as CM_APP_SERVICE_P where the text
-- goes through H2Dialect
CREATE SCHEMA IF NOT EXISTS CM_APP_SERVICE;
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE.CM_INITIATE_BINDER FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.noChangeSucceeded";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE.CM_INSERT_PAYTNDR_CHAR FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.insertPayTenderCharacteristics";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_INITIATE_BINDER FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.noChangeSucceeded";
CREATE ALIAS IF NOT EXISTS CM_APP_SERVICE_CM_INSERT_PAYTNDR_CHAR FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.insertPayTenderCharacteristics";
CREATE SCHEMA IF NOT EXISTS HR_PKG_TMP_CONS_DISCON;
CREATE ALIAS IF NOT EXISTS HR_PKG_TMP_CONS_DISCON.PRC_TMP_CONS_DISCON FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.noChange";
-- scalar functions
CREATE ALIAS IF NOT EXISTS HR_FUN_CCB_LOAD FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.workInProgressLoad";
CREATE ALIAS IF NOT EXISTS TO_CLOB FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.toClob";
CREATE ALIAS IF NOT EXISTS TO_NUMBER FOR "com.norritec.base.support.persistence.query.DatabaseRoutines.toNumber";
-- the text of a TO_DATE with its day and month checked (H2Dialect: TO_DATE(x, f) runs as TO_DATE(HOST_TO_DATE(x, f), f))
CREATE ALIAS IF NOT EXISTS HOST_TO_DATE FOR "com.norritec.base.support.persistence.query.H2Dialect.dateText";
-- sequences the code names
CREATE SEQUENCE IF NOT EXISTS CI_WFM_MSGID_SEQ;
CREATE SEQUENCE IF NOT EXISTS CM_FA_COMP_LOG_SEQ;
CREATE SEQUENCE IF NOT EXISTS SBMEXT_BATCH_SEQ;
CREATE SEQUENCE IF NOT EXISTS SBMSOL_BATCH_SEQ;
CREATE SEQUENCE IF NOT EXISTS SEQUENCE1;
CREATE SEQUENCE IF NOT EXISTS SEQUENCE2;
