-- Stand-in for the host framework: host configuration tables that the installation's configured
-- services and scripts read (ConfiguredServices): the packages of a campaign, the service agreement
-- types of a package.

CREATE TABLE IF NOT EXISTS CI_CAMP_PKG (
	CAMPAIGN_CD VARCHAR2(30) NOT NULL,
	PACKAGE_ID VARCHAR2(30) NOT NULL,
	VERSION NUMBER(5) DEFAULT 1,
	PRIMARY KEY (CAMPAIGN_CD, PACKAGE_ID)
);

CREATE TABLE IF NOT EXISTS CI_PKG_SA_TYPE (
	PACKAGE_ID VARCHAR2(30) NOT NULL,
	SA_TYPE_CD VARCHAR2(30) NOT NULL,
	VERSION NUMBER(5) DEFAULT 1,
	PRIMARY KEY (PACKAGE_ID, SA_TYPE_CD)
);
