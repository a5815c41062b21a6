-- The cards database tables that EfundHandler reads.
CREATE TABLE card_programs (
    card_prg_id      VARCHAR(20) PRIMARY KEY,
    card_issuer_fiid VARCHAR(20),
    limit_group_id   VARCHAR(20)
);

CREATE TABLE cards (
    card_no     VARCHAR(30) PRIMARY KEY,
    card_prg_id VARCHAR(20),
    pin_offset  VARCHAR(30),
    expiry_on   DATE
);

CREATE TABLE card_accounts (
    card_no        VARCHAR(30),
    account_number VARCHAR(40),
    account_type   VARCHAR(10)
);
