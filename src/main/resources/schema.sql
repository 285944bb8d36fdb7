CREATE TABLE IF NOT EXISTS w_product (
    id INT PRIMARY KEY,
    category_id INT NOT NULL,
    name VARCHAR(64) NOT NULL,
    price DECIMAL(10,2) NOT NULL
);

CREATE TABLE IF NOT EXISTS w_product_stock (
    product_id INT PRIMARY KEY,
    num INT NOT NULL
);

CREATE TABLE IF NOT EXISTS w_order (
    id VARCHAR(32) PRIMARY KEY,
    user_code VARCHAR(64),
    open_id VARCHAR(64) NOT NULL,
    sum DECIMAL(12,2) NOT NULL,
    status INT NOT NULL,
    transaction_id VARCHAR(64),
    rec_createby VARCHAR(64),
    rec_modifyby VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS w_order_invoice (
    id VARCHAR(32) PRIMARY KEY,
    order_id VARCHAR(32) NOT NULL,
    company_name VARCHAR(128),
    contact_name VARCHAR(64),
    mobile VARCHAR(32),
    invoice_info VARCHAR(255),
    invoice_url VARCHAR(255),
    invoice_type INT,
    rec_createby VARCHAR(64),
    rec_modifyby VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS w_order_item (
    id VARCHAR(32) PRIMARY KEY,
    order_id VARCHAR(32) NOT NULL,
    product_id INT NOT NULL,
    price DECIMAL(10,2) NOT NULL,
    num INT NOT NULL,
    total DECIMAL(12,2) NOT NULL,
    checkin_date DATE,
    checkout_date DATE,
    rec_createby VARCHAR(64),
    rec_modifyby VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS fct_finadraw (
    draw_date DATE PRIMARY KEY,
    count_nums INT NOT NULL,
    draw_money DECIMAL(14,2) NOT NULL
);

INSERT IGNORE INTO w_product (id, category_id, name, price) VALUES
    (1, 1, '普通会员票', 100.00),
    (2, 1, '高级会员票', 200.00),
    (3, 1, 'VIP会员票', 300.00),
    (4, 2, '登山票', 50.00),
    (5, 3, '住宿', 400.00);

INSERT IGNORE INTO w_product_stock (product_id, num) VALUES
    (1, 100), (2, 100), (3, 100), (4, 100), (5, 100);
