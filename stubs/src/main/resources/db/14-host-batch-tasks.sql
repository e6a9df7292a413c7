-- Stand-in for the host framework: the parameters and keys of the batch jobs queued for the batch
-- scheduler (CI_BATCH_JOB) that the SBM scheduler tasks fill, and the sequences of their ids (apart,
-- as both fill CI_BATCH_JOB).
CREATE TABLE IF NOT EXISTS CI_BATCH_JOB_PRM (
	BATCH_JOB_ID VARCHAR2(14) NOT NULL,
	SEQ_NUM NUMBER(5) NOT NULL,
	BATCH_PARM_NAME VARCHAR2(60),
	BATCH_PARM_VAL VARCHAR2(254),
	VERSION NUMBER(5),
	PRIMARY KEY (BATCH_JOB_ID, SEQ_NUM)
);
CREATE TABLE IF NOT EXISTS CI_BATCH_JOB_K (
	BATCH_JOB_ID VARCHAR2(14) NOT NULL,
	ENV_ID NUMBER(6) NOT NULL,
	PRIMARY KEY (BATCH_JOB_ID, ENV_ID)
);
CREATE SEQUENCE IF NOT EXISTS SBMEXT_BATCH_SEQ START WITH 2000000;
CREATE SEQUENCE IF NOT EXISTS SBMSOL_BATCH_SEQ START WITH 1000000;
-- TO_TIMESTAMP of a value shorter than its format, for connections the code opens itself.
CREATE ALIAS IF NOT EXISTS LENIENT_TO_TIMESTAMP FOR "com.norritec.base.support.context.DirectConnections.toTimestamp";
-- The audit rows' action and creation time, which the extract batch jobs read.
ALTER TABLE CI_AUDIT ADD COLUMN IF NOT EXISTS AUDIT_ACTION_FLG VARCHAR2(1);
ALTER TABLE CI_AUDIT ADD COLUMN IF NOT EXISTS CRE_DTTM TIMESTAMP;
