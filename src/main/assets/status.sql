CREATE TABLE Hindi (id INTEGER PRIMARY KEY, category TEXT);
CREATE TABLE English (id INTEGER PRIMARY KEY, category TEXT);
CREATE TABLE sheroshayari_cat (id INTEGER PRIMARY KEY, category TEXT);
CREATE TABLE Hindistatus (id INTEGER PRIMARY KEY, cat_id INTEGER, status TEXT, favourite INTEGER DEFAULT 0);
CREATE TABLE Englishstatus (id INTEGER PRIMARY KEY, cat_id INTEGER, status TEXT, favourite INTEGER DEFAULT 0);
CREATE TABLE sheroshayari_shayari (id INTEGER PRIMARY KEY, cat_id INTEGER, status TEXT, favourite INTEGER DEFAULT 0);
CREATE TABLE favourite (id INTEGER PRIMARY KEY, status_id INTEGER, cat_id INTEGER, status TEXT, favourite INTEGER, tableName TEXT);
INSERT INTO Hindi (id, category) VALUES (1, 'Amor'), (2, 'Amizade'), (3, 'Motivação');
INSERT INTO Hindistatus (cat_id, status) VALUES
(1, 'O amor não se explica, vive-se.'), (1, 'Contigo, qualquer dia é domingo.'),
(1, 'Meu lugar favorito é ao teu lado.'), (1, 'Amar é encontrar casa em alguém.'),
(2, 'Amigo é família que a gente escolhe.'), (2, 'Rir contigo vale mais que ouro.'),
(2, 'Amizade verdadeira não conta os dias.'), (2, 'Juntos até no silêncio.'),
(3, 'Um passo de cada vez, mas sempre em frente.'), (3, 'Hoje é um bom dia para começar.'),
(3, 'Quem não desiste chega lá.'), (3, 'O cansaço passa, o orgulho fica.');
INSERT INTO English (id, category) VALUES (1, 'Love'), (2, 'Friendship'), (3, 'Motivation');
INSERT INTO Englishstatus (cat_id, status) VALUES
(1, 'You are my favourite notification.'), (1, 'Home is wherever you are.'),
(1, 'Every love story is beautiful, ours is my favourite.'), (1, 'I smile more since I met you.'),
(2, 'Friends are the family we choose.'), (2, 'Good friends, good times.'),
(2, 'A true friend reaches for your hand and touches your heart.'), (2, 'Partners in crime since forever.'),
(3, 'Dream big, start small, act now.'), (3, 'Every day is a second chance.'),
(3, 'Doubt kills more dreams than failure ever will.'), (3, 'Stay patient and trust your journey.');
INSERT INTO sheroshayari_cat (id, category) VALUES (1, 'Rain'), (2, 'Night');
INSERT INTO sheroshayari_shayari (cat_id, status) VALUES
(1, 'The rain writes your name on my window.'), (1, 'Clouds gather, and so do my memories.'),
(1, 'Every drop carries a word I never said.'), (1, 'After the storm, the sky keeps its promise.'),
(2, 'The moon listens when nobody else does.'), (2, 'Stars are the letters of a quiet night.'),
(2, 'In the dark, your words still shine.'), (2, 'Night falls softly on a restless heart.');
