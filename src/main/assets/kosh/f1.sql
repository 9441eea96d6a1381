["insert into kosh(word, meaning) values ('sc', 'sc: siq, sdw rihx vwlw')",
 "insert into kosh(word, meaning) values ('nwm', 'nwm: pRBU dw nwm, ismrn')",
 "insert into kosh(word, meaning) values ('krqw', 'krqw: krn vwlw, isrjxhwr')"]
