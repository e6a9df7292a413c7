-- Stand-in for the host framework: host tables and columns that the code reads, inserts or updates
-- by name and that the tables above lack (only the columns it uses).

ALTER TABLE CI_PAY_TNDR ADD COLUMN IF NOT EXISTS NAME1 VARCHAR2(254);
ALTER TABLE CI_FT ADD COLUMN IF NOT EXISTS COLL_ARS_DT DATE;
-- the items (modems) installed with a meter
CREATE TABLE IF NOT EXISTS CI_MTR_EQ (
	MTR_ID VARCHAR2(10) NOT NULL,
	ITEM_ID_EQ VARCHAR2(10) NOT NULL,
	PRIMARY KEY (MTR_ID, ITEM_ID_EQ)
);
