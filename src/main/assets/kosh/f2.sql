["insert into kosh(word, meaning) values ('purK', 'purK: srb ivAwpk pRBU')",
 "insert into kosh(word, meaning) values ('hir', 'hir: pRBU, prmysr')"]
